// Stand-in for the SeeScore library: an item placed in time within a bar.
package uk.co.braredor.sscore;

public class TimedItem extends Item {
    public TimedItem(int item_h) {
        super(item_h);
    }
}
