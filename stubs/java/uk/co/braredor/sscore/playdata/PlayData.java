// Stand-in for the SeeScore library: the score's bars and notes timed in ms at the user's tempo, a loop repeated as asked.
package uk.co.braredor.sscore.playdata;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import uk.co.braredor.sscore.SScore;
import uk.co.braredor.sscore.TimedItem;
import uk.co.braredor.sscore.ex.ScoreException;

public class PlayData implements Iterable<Bar> {
    private final List<Bar> bars = new ArrayList<>();
    private final int numParts;

    public PlayData(SScore score, UserTempo userTempo) throws ScoreException {
        this(score, userTempo, -1, -1, 0);
    }

    /** Plays bars loopStart..loopEnd (either may be -1: from the start / to the end); a set loop plays repeats times. */
    public PlayData(SScore score, UserTempo userTempo, int loopStart, int loopEnd, int repeats) throws ScoreException {
        int first = Math.max(0, loopStart);
        int last = loopEnd >= 0 ? Math.min(loopEnd, score.numBars() - 1) : score.numBars() - 1;
        if (first > last) {
            throw new ScoreException("bad loop " + loopStart + ".." + loopEnd);
        }
        numParts = score.bars.get(0).parts.size();
        float scaling = userTempo.getUserTempoScaling();
        int userBpm = Math.max(1, userTempo.getUserTempo());
        List<Bar> once = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            SScore.Measure m = score.bars.get(i);
            double quarter = 60000.0 / (m.bpm > 0 ? m.bpm * scaling : userBpm);
            List<List<Note>> parts = new ArrayList<>();
            for (List<TimedItem> items : m.parts) {
                List<Note> notes = new ArrayList<>();
                for (TimedItem item : items) {
                    if (item instanceof SScore.NoteItem) {
                        SScore.NoteItem n = (SScore.NoteItem) item;
                        notes.add(new Note(n.item_h, n.pitch + score.getTranspose(), n.staff, n.part, i,
                                (int) Math.round(n.start * quarter), (int) Math.round(n.len * quarter)));
                    }
                }
                notes.sort(Comparator.comparingInt(n -> n.start));
                parts.add(notes);
            }
            once.add(new Bar(i, (int) Math.round(m.len * quarter), (int) Math.round(4.0 / m.beatType * quarter), parts));
        }
        int times = loopStart >= 0 && loopEnd >= 0 ? Math.max(1, repeats) : 1;
        for (int r = 0; r < times; r++) {
            bars.addAll(once);
        }
    }

    @Override
    public BarIterator iterator() {
        return new BarIterator(bars.iterator());
    }

    public int numParts() {
        return numParts;
    }

    public interface PlayControls {
        boolean getPartEnabled(int partIndex);

        boolean getPartStaffEnabled(int partIndex, int staffIndex);

        int getPartMIDIInstrument(int partIndex);

        boolean getMetronomeEnabled();

        float getPartVolume(int partIndex);

        float getMetronomeVolume();

        int getMidiKeyForMetronome();
    }
}
