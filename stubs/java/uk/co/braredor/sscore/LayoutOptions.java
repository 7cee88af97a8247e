// Stand-in for the SeeScore library: layout flags (the plain renderer lays bars out in rows whatever they say).
package uk.co.braredor.sscore;

public class LayoutOptions {
    public LayoutOptions(boolean autoResize, boolean autoSplit, boolean fitBars, boolean noWidthLimit,
                         boolean splitByBars, boolean other) {
    }
}
