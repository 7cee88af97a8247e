// Stand-in for the SeeScore library: a time signature.
package uk.co.braredor.sscore;

public class TimeSig {
    public final int numBeats;
    public final int beatType;

    public TimeSig(int numBeats, int beatType) {
        this.numBeats = numBeats;
        this.beatType = beatType;
    }
}
