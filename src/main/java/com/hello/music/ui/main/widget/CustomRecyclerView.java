/*
 * Arbitrates touch ownership between this list and a scrolling parent. Each gesture starts by
 * forbidding the parent to intercept. Every move then checks whether this list can still scroll
 * along the dominant drag axis, and hands control back to the parent when it cannot. startX and
 * startY carry the touch-down point across one gesture.
 */
package com.hello.music.ui.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

    /**
     * Touch-down coordinates in view pixels; every MOVE measures displacement from here, not from
     * the previous move.
     */
    private int startX;
    private int startY;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_DOWN: {
                // Blocking interception before any direction is known stops the parent from
                // claiming the first MOVE events before this view can judge them.
                getParent().requestDisallowInterceptTouchEvent(true);
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                break;
            }
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();

                // Equal distances on both axes fall to the vertical branch. startX - endX is
                // positive when the finger moves left, e.g. 100 to 40 gives 60, asking whether the
                // list can scroll further right.
                if (Math.abs(endX - startX) > Math.abs(endY - startY)) {
                    //是否可以左右滑动
                    if (canScrollHorizontally(startX - endX)) {
                        /*如果当前RecyclerView可以左右滑动，就屏蔽父容器View的触摸事件拦截策略*/
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        /* 否则就恢复父容器View的触摸事件拦截策略*/
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                } else {
                    //是否可以上下滑动
                    if (canScrollVertically(startY - endY)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
