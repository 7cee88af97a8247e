// Stand-in for the SeeScore library: draws a score plainly (staff lines, bar lines, oval note heads with stems and
// ledger lines) in rows of bars, colours notes, marks loops, places the cursor and reports taps on bars and notes.
package uk.co.braredor.seescoreandroid;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import uk.co.braredor.sscore.Component;
import uk.co.braredor.sscore.RenderItem;
import uk.co.braredor.sscore.SScore;
import uk.co.braredor.sscore.TimedItem;
import uk.co.braredor.sscore.playdata.Note;

public class SeeScoreView extends View {
    private static final int[] DIATONIC = {0, 0, 1, 1, 2, 3, 3, 4, 4, 5, 5, 6};
    private final CursorView cursorView;
    private final ZoomNotification zoomNotification;
    private final TapNotification tapNotification;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final List<RectF> barRects = new ArrayList<>();
    private final Map<Integer, Glyph> glyphs = new LinkedHashMap<>();
    private final Map<Integer, Integer> colours = new HashMap<>();
    private SScore score;
    private Runnable layoutCompletion;
    private float magnification = 1f, sp, downX, downY;
    private long downTime;
    private int staves, layoutWidth, contentHeight, loopStart = -1, loopEnd = -1;

    public SeeScoreView(Activity activity, ScoreViewOptions options, CursorView cursorView, AssetManager assets,
                        ZoomNotification zoomNotification, TapNotification tapNotification) {
        super(activity);
        this.cursorView = cursorView;
        this.zoomNotification = zoomNotification;
        this.tapNotification = tapNotification;
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setLayoutCompletionHandler(Runnable completion) {
        layoutCompletion = completion;
    }

    /**
     * The partsVisible list is ignored in this stub, so every part is laid out and drawn, whereas
     * SeeScore displays only the parts whose flag is true.
     */
    public void setScore(SScore score, List<Boolean> partsVisible, float magnification) {
        this.score = score;
        this.magnification = magnification;
        colours.clear();
        update();
        if (layoutCompletion != null) {
            main.post(layoutCompletion);
        }
    }

    public void clear(Runnable done) {
        score = null;
        colours.clear();
        cursorView.setCursor(null, false);
        update();
        if (done != null) {
            main.post(done);
        }
    }

    public void zoom(float scale) {
        magnification = scale;
        update();
        if (zoomNotification != null) {
            zoomNotification.zoom(scale);
        }
    }

    public float getMagnification() {
        return magnification;
    }

    public void setCursorAtBar(int bar, CursorType type, int ms) {
        if (bar >= 0 && bar < barRects.size()) {
            RectF r = barRects.get(bar);
            showCursor(new RectF(r.left + (type == CursorType.line ? sp / 2 : 0), r.top - sp, r.right, r.bottom + sp),
                    type == CursorType.box);
        }
    }

    /** Puts a line cursor through the leftmost head of the notes. */
    public void moveNoteCursor(List<Note> notes, int ms) {
        Glyph first = null;
        for (Note n : notes) {
            Glyph g = glyphs.get(n.item_h);
            first = g != null && (first == null || g.x < first.x) ? g : first;
        }
        if (first != null) {
            RectF r = barRects.get(first.bar);
            showCursor(new RectF(first.x, r.top - sp, first.x, r.bottom + sp), false);
        } else if (!notes.isEmpty()) {
            setCursorAtBar(notes.get(0).startBarIndex, CursorType.line, ms);
        }
    }

    private void showCursor(RectF r, boolean box) {
        cursorView.setCursor(r, box);
        requestRectangleOnScreen(new Rect((int) r.left, (int) r.top, (int) r.right + 1, (int) r.bottom));
    }

    public void colourNotes(int bar, Map<Integer, RenderItem> items, boolean clearAll) {
        if (clearAll) {
            colours.clear();
        }
        for (RenderItem item : items.values()) {
            colours.put(item.item_h, item.colour.argb());
        }
        invalidate();
    }

    public void colourItem(int part, int bar, int item_h, RenderItem.Colour colour, boolean flag) {
        colours.put(item_h, colour.argb());
        invalidate();
    }

    public void clearAllColouring() {
        colours.clear();
        invalidate();
    }

    public void clearBarColouring(int bar) {
        for (Glyph g : glyphs.values()) {
            if (g.bar == bar) {
                colours.remove(g.item_h);
            }
        }
        invalidate();
    }

    public void displayLoopGraphics(int start, int end) {
        loopStart = start;
        loopEnd = end;
        invalidate();
    }

    public void hideLoopGraphics() {
        displayLoopGraphics(-1, -1);
    }

    /** Lays bars out left to right in rows as wide as the view; each row holds every staff of every part. */
    private void relayout(int width) {
        layoutWidth = width > 0 ? width : getResources().getDisplayMetrics().widthPixels;
        barRects.clear();
        glyphs.clear();
        contentHeight = 0;
        if (score != null) {
            sp = 25 * magnification * density;
            int parts = score.bars.get(0).parts.size();
            int[] count = new int[parts], firstStaff = new int[parts + 1];
            long[] pitchSum = new long[parts], pitchNum = new long[parts];
            for (SScore.Measure m : score.bars) {
                for (int p = 0; p < parts; p++) {
                    for (TimedItem item : m.parts.get(p)) {
                        if (item instanceof SScore.NoteItem) {
                            SScore.NoteItem n = (SScore.NoteItem) item;
                            count[p] = Math.max(count[p], n.staff + 1);
                            pitchSum[p] += n.pitch;
                            pitchNum[p]++;
                        }
                    }
                }
            }
            for (int p = 0; p < parts; p++) {
                firstStaff[p + 1] = firstStaff[p] + Math.max(1, count[p]);
            }
            staves = firstStaff[parts];
            float margin = 2 * sp, systemHeight = staves * 10 * sp + 2 * sp, x = margin, top = margin;
            for (int i = 0; i < score.numBars(); i++) {
                SScore.Measure m = score.bars.get(i);
                Set<Double> starts = new HashSet<>();
                for (List<TimedItem> items : m.parts) {
                    for (TimedItem item : items) {
                        if (item instanceof SScore.NoteItem) {
                            starts.add(((SScore.NoteItem) item).start);
                        }
                    }
                }
                float lead = sp * (showsTime(i) ? 3.5f : 1.5f);
                float w = lead + sp * Math.max(4, 3 * starts.size());
                if (x + w > layoutWidth - margin && x > margin) {
                    x = margin;
                    top += systemHeight;
                }
                w = Math.max(lead + 2 * sp, Math.min(w, layoutWidth - margin - x));
                barRects.add(new RectF(x, top, x + w, top + staves * 10 * sp - 6 * sp));
                for (int p = 0; p < parts; p++) {
                    for (TimedItem item : m.parts.get(p)) {
                        if (item instanceof SScore.NoteItem) {
                            SScore.NoteItem n = (SScore.NoteItem) item;
                            int staff = firstStaff[p] + Math.min(n.staff, Math.max(1, count[p]) - 1);
                            boolean bass = n.staff > 0 || count[p] <= 1 && pitchSum[p] < 57 * pitchNum[p];
                            float nx = x + lead + (float) (n.start / m.len) * (w - lead - 1.5f * sp);
                            glyphs.put(n.item_h, new Glyph(n.item_h, i, nx, top + staff * 10 * sp + 4 * sp,
                                    n.pitch + score.getTranspose(), bass ? 18 : 30, n.len, sp));
                        }
                    }
                }
                x += w;
            }
            contentHeight = (int) (top + systemHeight + margin);
        }
    }

    private void update() {
        relayout(layoutWidth);
        requestLayout();
        invalidate();
    }

    private boolean showsTime(int bar) {
        SScore.Measure m = score.bars.get(bar), prev = bar > 0 ? score.bars.get(bar - 1) : null;
        return prev == null || prev.beats != m.beats || prev.beatType != m.beatType;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        if (w > 0 && w != layoutWidth) {
            relayout(w);
        }
        setMeasuredDimension(layoutWidth, contentHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (score == null) {
            return;
        }
        paint.setStrokeWidth(Math.max(1, sp / 10));
        for (int i = 0; i < barRects.size(); i++) {
            RectF r = barRects.get(i);
            if (i >= loopStart && i <= loopEnd) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0x3000C853);
                canvas.drawRect(r.left, r.top - 2 * sp, r.right, r.bottom + 2 * sp, paint);
            }
            paint.setColor(Color.BLACK);
            for (int s = 0; s < staves; s++) {
                for (int l = 0; l < 5; l++) {
                    float y = r.top + s * 10 * sp + l * sp;
                    canvas.drawLine(r.left, y, r.right, y, paint);
                }
                if (showsTime(i)) {
                    SScore.Measure m = score.bars.get(i);
                    paint.setTextSize(2.2f * sp);
                    canvas.drawText(String.valueOf(m.beats), r.left + 1.8f * sp, r.top + s * 10 * sp + 1.8f * sp, paint);
                    canvas.drawText(String.valueOf(m.beatType), r.left + 1.8f * sp, r.top + s * 10 * sp + 3.8f * sp, paint);
                }
            }
            canvas.drawLine(r.left, r.top, r.left, r.bottom, paint);
            canvas.drawLine(r.right, r.top, r.right, r.bottom, paint);
        }
        paint.setTextSize(1.6f * sp);
        for (Glyph g : glyphs.values()) {
            Integer colour = colours.get(g.item_h);
            paint.setColor(Color.BLACK);
            for (float y : g.ledgers) {
                canvas.drawLine(g.x - sp, y, g.x + sp, y, paint);
            }
            paint.setColor(colour != null ? colour : Color.BLACK);
            float stemX = g.stem < 0 ? g.x + 0.6f * sp : g.x - 0.6f * sp;
            canvas.drawLine(stemX, g.y, stemX, g.y + g.stem, paint);
            if (g.sharp) {
                canvas.drawText("#", g.x - 1.5f * sp, g.y + 0.5f * sp, paint);
            }
            paint.setStyle(g.hollow ? Paint.Style.STROKE : Paint.Style.FILL);
            canvas.drawOval(g.x - 0.65f * sp, g.y - 0.5f * sp, g.x + 0.65f * sp, g.y + 0.5f * sp, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    /** Reports a tap (or a long tap, held over 500 ms) on a bar, with the note heads under the finger. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
            downTime = event.getEventTime();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && tapNotification != null
                && Math.hypot(event.getRawX() - downX, event.getRawY() - downY) < 10 * density) {
            int[] loc = new int[2];
            getLocationOnScreen(loc);
            tap(event.getRawX() - loc[0], event.getRawY() - loc[1], event.getEventTime() - downTime > 500);
        }
        return false;
    }

    private void tap(float x, float y, boolean longTap) {
        for (int i = 0; i < barRects.size(); i++) {
            RectF r = barRects.get(i);
            if (x >= r.left && x < r.right && y >= r.top - 4 * sp && y < r.bottom + 4 * sp) {
                int staff = Math.max(0, Math.min(staves - 1, Math.round((y - r.top - 2 * sp) / (10 * sp))));
                int system = Math.round((r.top - 2 * sp) / (staves * 10 * sp + 2 * sp));
                List<Component> hit = new ArrayList<>();
                for (Glyph g : glyphs.values()) {
                    if (g.bar == i && Math.abs(g.x - x) < sp && Math.abs(g.y - y) < sp) {
                        hit.add(new Component(g.item_h));
                    }
                }
                Component[] components = hit.toArray(new Component[0]);
                if (longTap) {
                    tapNotification.longTap(system, staff, i, components);
                } else {
                    tapNotification.tap(system, staff, i, components);
                }
                return;
            }
        }
    }

    /** A note head placed on its staff: y from the diatonic step of the pitch (sharps shown with '#'). */
    private static class Glyph {
        final int item_h, bar;
        final float x, y, stem;
        final boolean hollow, sharp;
        final float[] ledgers;

        Glyph(int item_h, int bar, float x, float bottomLine, int midi, int bottomStep, double quarters, float sp) {
            this.item_h = item_h;
            this.bar = bar;
            this.x = x;
            int step = (midi / 12 - 1) * 7 + DIATONIC[midi % 12] - bottomStep;
            y = bottomLine - step * sp / 2;
            stem = quarters >= 4 ? 0 : step < 4 ? -3.5f * sp : 3.5f * sp;
            hollow = quarters >= 2;
            sharp = DIATONIC[midi % 12] == DIATONIC[(midi + 11) % 12];
            int below = step <= -2 ? -step / 2 : 0, above = step >= 10 ? (step - 8) / 2 : 0;
            ledgers = new float[below + above];
            for (int k = 0; k < below; k++) {
                ledgers[k] = bottomLine + (k + 1) * sp;
            }
            for (int k = 0; k < above; k++) {
                ledgers[below + k] = bottomLine - (5 + k) * sp;
            }
        }
    }

    public enum CursorType {line, box}

    public interface ZoomNotification {
        void zoom(float scale);
    }

    public interface TapNotification {
        void tap(int systemIndex, int staffIndex, int barIndex, Component[] components);

        void longTap(int systemIndex, int staffIndex, int barIndex, Component[] components);
    }
}
