// Stand-in for the SeeScore library: supplies layout options to the score view.
package uk.co.braredor.seescoreandroid;

import uk.co.braredor.sscore.LayoutOptions;

public interface ScoreViewOptions {
    LayoutOptions getLayoutOptions();
}
