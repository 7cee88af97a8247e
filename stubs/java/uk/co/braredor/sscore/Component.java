// Stand-in for the SeeScore library: a drawn part of an item, reported by taps.
package uk.co.braredor.sscore;

public class Component {
    public final int item_h;

    public Component(int item_h) {
        this.item_h = item_h;
    }
}
