// Stand-in for the SeeScore library: a metronome tempo (bpm per beatType, dotted or not).
package uk.co.braredor.sscore;

public class Tempo {
    public final int bpm;
    public final int beatType;
    public final boolean dot;
    public final boolean useBeatType;

    public Tempo(int bpm, int beatType, boolean dot, boolean useBeatType) {
        this.bpm = bpm;
        this.beatType = beatType;
        this.dot = dot;
        this.useBeatType = useBeatType;
    }
}
