// Stand-in for the SeeScore library: told when a transposition or settings change has been applied.
package uk.co.braredor.seescoreandroid;

public interface ITransposeListener {
    void onCompleted();
}
