// Stand-in for the SeeScore library: an item in a bar, known by its handle.
package uk.co.braredor.sscore;

public class Item {
    public final int item_h;

    public Item(int item_h) {
        this.item_h = item_h;
    }
}
