// Stand-in for the SeeScore library: a key signature (sharps > 0, flats < 0).
package uk.co.braredor.sscore;

public class KeySigItem extends TimedItem {
    public final int fifths;

    public KeySigItem(int item_h, int fifths) {
        super(item_h);
        this.fifths = fifths;
    }
}
