// Stand-in for the SeeScore library: plays a score silently by timing its bars, beats and notes with a Handler on the
// main looper and calling the handlers at those times (each shifted by its ms offset).
package uk.co.braredor.seescoreandroid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import uk.co.braredor.sscore.SScore;
import uk.co.braredor.sscore.playdata.Bar;
import uk.co.braredor.sscore.playdata.Note;
import uk.co.braredor.sscore.playdata.PlayData;
import uk.co.braredor.sscore.playdata.UserTempo;

public class Player {
    private final SScore score;
    private final UserTempo userTempo;
    private final int loopStart, loopEnd, repeats;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Object token = new Object();
    private PlayData playData;
    private final List<Bar> bars = new ArrayList<>();
    private volatile State state = State.NotStarted;
    private volatile int position;
    private volatile long startTime;
    private Dispatcher.EventHandler barHandler, beatHandler, endHandler;
    private Dispatcher.NoteEventHandler noteHandler;
    private int barOffset, beatOffset, noteOffset, endOffset;

    /**
     * The context, useMediaPlayer flag and play controls are ignored in this stub, whereas in
     * SeeScore they set up the audio that the player synthesises and plays.
     */
    public Player(SScore score, UserTempo userTempo, Context context, boolean useMediaPlayer, PlayData.PlayControls controls,
                  int loopStart, int loopEnd, int repeats) throws PlayerException {
        this.score = score;
        this.userTempo = userTempo;
        this.loopStart = loopStart;
        this.loopEnd = loopEnd;
        this.repeats = repeats;
        build();
    }

    private void build() throws PlayerException {
        try {
            playData = new PlayData(score, userTempo, loopStart, loopEnd, repeats);
        } catch (Exception e) {
            throw new PlayerException(e.getMessage());
        }
        bars.clear();
        for (Bar b : playData) {
            bars.add(b);
        }
    }

    public State state() {
        return state;
    }

    public PlayData getPlayData() {
        return playData;
    }

    public boolean needsFastCursor() {
        return false;
    }

    public long getDuration() {
        return startOf(bars.size());
    }

    /** Position in ms from the start of the play data. */
    public int getCurrentPosition() {
        return state == State.Started ? (int) (SystemClock.uptimeMillis() - startTime) : position;
    }

    public int currentBar() {
        int pos = getCurrentPosition();
        for (int i = 0; i < bars.size(); i++) {
            if (pos < startOf(i + 1)) {
                return bars.get(i).index;
            }
        }
        return bars.isEmpty() ? 0 : bars.get(bars.size() - 1).index;
    }

    private int startOf(int seq) {
        int t = 0;
        for (int i = 0; i < seq; i++) {
            t += bars.get(i).duration;
        }
        return t;
    }

    /** Starts at the first played bar with that index (the first bar if there is none); no count-in is played. */
    public void startAt(int bar, boolean countIn) {
        int seq = 0;
        for (int i = bars.size() - 1; i >= 0; i--) {
            seq = bars.get(i).index == bar ? i : seq;
        }
        position = startOf(seq);
        schedule();
    }

    public void pause() {
        if (state == State.Started) {
            halt(State.Paused);
        }
    }

    public void resume() {
        if (state == State.Paused) {
            schedule();
        }
    }

    public void stop() {
        halt(State.Stopped);
    }

    public void reset() {
        halt(State.NotStarted);
        position = 0;
    }

    /** Starts again from the beginning of the current bar. */
    public void restart(boolean countIn) {
        startAt(currentBar(), countIn);
    }

    /** Rebuilds the play data (the play controls only govern sound, which this player does not make). */
    public void updateMedia() {
        try {
            build();
        } catch (PlayerException e) {
            System.err.println("play data not rebuilt: " + e.getMessage());
        }
    }

    /** Re-reads the user tempo; playback goes on from the same point of the same bar. */
    public void updateTempo() throws PlayerException {
        int pos = getCurrentPosition(), seq = 0;
        while (seq < bars.size() - 1 && pos >= startOf(seq + 1)) {
            seq++;
        }
        double fraction = bars.isEmpty() ? 0 : (pos - startOf(seq)) / (double) Math.max(1, bars.get(seq).duration);
        boolean playing = state == State.Started;
        halt(state);
        build();
        position = seq < bars.size() ? startOf(seq) + (int) (fraction * bars.get(seq).duration) : 0;
        if (playing) {
            schedule();
        }
    }

    public void setBarStartHandler(Dispatcher.EventHandler handler, int msOffset) {
        barHandler = handler;
        barOffset = msOffset;
    }

    public void setBeatHandler(Dispatcher.EventHandler handler, int msOffset) {
        beatHandler = handler;
        beatOffset = msOffset;
    }

    public void setNoteHandler(Dispatcher.NoteEventHandler handler, int msOffset) {
        noteHandler = handler;
        noteOffset = msOffset;
    }

    public void setEndHandler(Dispatcher.EventHandler handler, int msOffset) {
        endHandler = handler;
        endOffset = msOffset;
    }

    private void halt(State newState) {
        position = getCurrentPosition();
        handler.removeCallbacksAndMessages(token);
        state = newState;
    }

    /** Posts every event from the current position on, at its time from startTime. */
    private void schedule() {
        handler.removeCallbacksAndMessages(token);
        int from = position;
        startTime = SystemClock.uptimeMillis() - from;
        state = State.Started;
        int t = 0;
        for (int i = 0; i < bars.size(); i++) {
            Bar bar = bars.get(i);
            boolean wrapped = i > 0 && bar.index <= bars.get(i - 1).index;
            if (t >= from) {
                post(t + barOffset, () -> {
                    if (barHandler != null) {
                        barHandler.event(bar.index, wrapped);
                    }
                });
            }
            int beats = (int) Math.ceil(bar.duration / (double) Math.max(1, bar.beatDuration) - 0.01);
            for (int b = 0; b < beats; b++) {
                int beat = b;
                if (t + b * bar.beatDuration >= from) {
                    post(t + b * bar.beatDuration + beatOffset, () -> {
                        if (beatHandler != null) {
                            beatHandler.event(beat, wrapped);
                        }
                    });
                }
            }
            Map<Integer, List<Note>> groups = new TreeMap<>();
            for (int p = 0; p < playData.numParts(); p++) {
                for (Note n : bar.part(p)) {
                    groups.computeIfAbsent(n.start, k -> new ArrayList<>()).add(n);
                }
            }
            for (Map.Entry<Integer, List<Note>> g : groups.entrySet()) {
                if (t + g.getKey() >= from) {
                    post(t + g.getKey() + noteOffset, () -> {
                        if (noteHandler != null) {
                            noteHandler.startNotes(g.getValue());
                        }
                    });
                }
            }
            t += bar.duration;
        }
        post(t + endOffset, () -> {
            state = State.Completed;
            position = 0;
            if (endHandler != null) {
                endHandler.event(0, false);
            }
        });
    }

    private void post(int at, Runnable r) {
        handler.postAtTime(r, token, startTime + Math.max(at, position));
    }

    public enum State {NotStarted, Started, Paused, Stopped, Completed}

    public static class PlayerException extends Exception {
        public PlayerException(String message) {
            super(message);
        }
    }
}
