// Stand-in for the SeeScore library: error raised by score queries.
package uk.co.braredor.sscore.ex;

public class ScoreException extends Exception {
    public ScoreException(String message) {
        super(message);
    }
}
