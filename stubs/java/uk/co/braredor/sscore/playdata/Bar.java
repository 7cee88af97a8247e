// Stand-in for the SeeScore library: one bar as played, with its notes per part (times in ms).
package uk.co.braredor.sscore.playdata;

import java.util.Collections;
import java.util.List;

public class Bar {
    public final int index;
    public final int duration;
    public final int beatDuration;
    private final List<List<Note>> parts;

    public Bar(int index, int duration, int beatDuration, List<List<Note>> parts) {
        this.index = index;
        this.duration = duration;
        this.beatDuration = beatDuration;
        this.parts = parts;
    }

    public Iterable<Note> part(int partIndex) {
        return partIndex >= 0 && partIndex < parts.size() ? parts.get(partIndex) : Collections.<Note>emptyList();
    }
}
