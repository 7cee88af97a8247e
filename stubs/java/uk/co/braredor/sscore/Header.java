// Stand-in for the SeeScore library: the score's title and composer.
package uk.co.braredor.sscore;

public class Header {
    public String work_title;
    public String composer;
}
