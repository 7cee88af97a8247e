// Stand-in for the SeeScore library: the tempo the user picked, read each time play data is built.
package uk.co.braredor.sscore.playdata;

public interface UserTempo {
    /** Quarter notes per minute, used when the score defines no tempo. */
    int getUserTempo();

    /** Factor applied to the score's own tempo. */
    float getUserTempoScaling();
}
