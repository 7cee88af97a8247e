// Stand-in for the SeeScore library: events of the score player view.
package uk.co.braredor.seescoreandroid;

import java.util.List;

import uk.co.braredor.sscore.playdata.Note;

public interface IMusicPlayerListener {
    void onCompleted();

    void startNotes(List<Note> notes);

    void onPlayStateChanged(Player.State state);

    void onMetronomeChanged(boolean enabled);

    void showBeat(int beat);

    void onError(String message);

    void onTempChanged(float tempo);

    void onFollowStatusChanged(int status);

    void onNextNotes(List<Note> notes);
}
