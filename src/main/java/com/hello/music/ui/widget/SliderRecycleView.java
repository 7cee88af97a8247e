// RecyclerView whose rows slide left to show a menu: the part of a row's last child that is laid
// out past the row's right edge. A row that fits its width does not slide.
package com.hello.music.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps at most one row open; touching any other row closes it first.
 */
public class SliderRecycleView extends RecyclerView {
    /**
     * Minimum move in px before a gesture counts as a drag, taken from the system so it scales
     * with density.
     */
    private final int touchSlop;
    /**
     * Touch-down point, compared with later positions to decide direction and drag distance.
     */
    private float downX, downY;
    /**
     * The touched row's scrollX at touch-down, so dragging an already open row continues from
     * where it is.
     */
    private int startScroll;
    /**
     * touched is the row under the current gesture; opened is the row left showing its menu, or
     * null.
     */
    private View touched, opened;
    /**
     * True once a horizontal drag has been taken from the RecyclerView; until then events go to
     * normal scrolling.
     */
    private boolean sliding;

    public SliderRecycleView(Context context) {
        this(context, null);
    }

    public SliderRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Snaps the open row back with no animation.
     */
    public void closeMenu() {
        if (opened != null) {
            opened.scrollTo(0, 0);
            opened = null;
        }
    }

    /**
     * How far the last child sticks out past the row's inner right edge: row width 300, last child
     * right 380 and right padding 0 give 80. A row that is not a ViewGroup, is empty or fits gives
     * 0.
     */
    private int menuWidth(View item) {
        if (!(item instanceof ViewGroup) || ((ViewGroup) item).getChildCount() == 0) {
            return 0;
        }
        ViewGroup row = (ViewGroup) item;
        return Math.max(0, row.getChildAt(row.getChildCount() - 1).getRight() + row.getPaddingRight() - row.getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            sliding = false;
            touched = findChildViewUnder(downX, downY);
            // Touching a row other than the open one closes the open menu first.
            if (opened != null && opened != touched) {
                closeMenu();
            }
            startScroll = touched == null ? 0 : touched.getScrollX();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && touched != null) {
            float dx = Math.abs(e.getX() - downX);
            // Takes over only for a mostly horizontal move past the slop on a row with a menu;
            // vertical moves stay with list scrolling.
            if (dx > touchSlop && dx > Math.abs(e.getY() - downY) && menuWidth(touched) > 0) {
                sliding = true;
                // Returning true turns the rest of the gesture into onTouchEvent calls.
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding) {
            return super.onTouchEvent(e);
        }
        // Worked out again on each event, from the row's current layout.
        int menu = menuWidth(touched);
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE) {
            // Clamped to 0 to menu: startScroll 0, down at x 200, now at x 150 scrolls 50; with an
            // 80 px menu a drag to x 100 stops at 80.
            touched.scrollTo(Math.max(0, Math.min(menu, startScroll + (int) (downX - e.getX()))), 0);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Snaps open past the halfway point: with an 80 px menu, 41 opens and 40 closes.
            boolean open = touched.getScrollX() > menu / 2;
            touched.scrollTo(open ? menu : 0, 0);
            opened = open ? touched : null;
            sliding = false;
        }
        return true;
    }

    @Override
    public void onChildDetachedFromWindow(@NonNull View child) {
        super.onChildDetachedFromWindow(child);
        // Rows are recycled, so a row left open would come back scrolled when it is shown again.
        child.scrollTo(0, 0);
        if (child == opened) {
            opened = null;
        }
    }
}
