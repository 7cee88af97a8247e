// Stand-in for the SeeScore library: follow mode, where the score waits for the notes to be pressed.
package uk.co.braredor.seescoreandroid;

import java.util.List;

import uk.co.braredor.sscore.playdata.Note;

public interface IFollowMode {
    void setFollowMode(boolean playingLeft, boolean playingRight);

    int getFollowStatus();

    void startFollow();

    void endFollow();

    List<Note> nextNotes();

    void pressNote(int midi);
}
