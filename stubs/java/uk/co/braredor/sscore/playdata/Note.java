// Stand-in for the SeeScore library: a note to play; start is in ms from its bar's start, duration in ms.
package uk.co.braredor.sscore.playdata;

public class Note {
    public final int item_h;
    public final int midiPitch;
    public final int staffindex;
    public final int partIndex;
    public final int startBarIndex;
    public final int start;
    public final int duration;

    public Note(int item_h, int midiPitch, int staffindex, int partIndex, int startBarIndex, int start, int duration) {
        this.item_h = item_h;
        this.midiPitch = midiPitch;
        this.staffindex = staffindex;
        this.partIndex = partIndex;
        this.startBarIndex = startBarIndex;
        this.start = start;
        this.duration = duration;
    }
}
