// Stand-in for the SeeScore library: loads a MusicXML score file.
package uk.co.braredor.seescoreandroid;

import java.io.File;

import uk.co.braredor.sscore.SScore;

public class MusicScoreUtils {
    /** The score, or null if the file cannot be read as MusicXML. */
    public static SScore loadFile(File file) {
        try {
            return SScore.load(file);
        } catch (Exception e) {
            System.err.println("score not loaded: " + file + ": " + e);
            return null;
        }
    }
}
