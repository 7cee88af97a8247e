// Stand-in for the SeeScore library: the callbacks a Player calls as playback reaches bars, beats, notes and the end.
package uk.co.braredor.seescoreandroid;

import java.util.List;

import uk.co.braredor.sscore.playdata.Note;

public class Dispatcher {
    public interface EventHandler {
        /** index: bar index (bar events) or beat within the bar (beat events); flag: playback wrapped back (loop). */
        void event(int index, boolean flag);
    }

    public interface NoteEventHandler {
        void startNotes(List<Note> notes);
    }
}
