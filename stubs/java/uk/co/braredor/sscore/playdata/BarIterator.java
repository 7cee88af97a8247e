// Stand-in for the SeeScore library: walks the bars of a PlayData in playing order.
package uk.co.braredor.sscore.playdata;

import java.util.Iterator;

public class BarIterator implements Iterator<Bar> {
    private final Iterator<Bar> it;

    BarIterator(Iterator<Bar> it) {
        this.it = it;
    }

    @Override
    public boolean hasNext() {
        return it.hasNext();
    }

    @Override
    public Bar next() {
        return it.next();
    }
}
