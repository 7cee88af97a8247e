// Stand-in for the SeeScore library: a colour to paint on one item of the score.
package uk.co.braredor.sscore;

public class RenderItem {
    public static final int ColourRenderFlags_notehead = 1;
    public static final int ColourRenderFlags_stem = 2;
    public static final int ColourRenderFlags_beam = 4;

    public final int item_h;
    public final Colour colour;

    public RenderItem(int part, int bar, int item_h, Colour colour, int[] flags) {
        this.item_h = item_h;
        this.colour = colour;
    }

    /** Components from 0 to 1; larger values count as 1. */
    public static class Colour {
        public final float r, g, b, a;

        public Colour(float r, float g, float b, float a) {
            this.r = r;
            this.g = g;
            this.b = b;
            this.a = a;
        }

        public int argb() {
            return (c(a) << 24) | (c(r) << 16) | (c(g) << 8) | c(b);
        }

        private static int c(float v) {
            return Math.round(Math.max(0f, Math.min(1f, v)) * 255);
        }
    }
}
