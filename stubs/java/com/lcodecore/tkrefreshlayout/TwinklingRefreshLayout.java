// Stand-in for com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout: a plain container (no pull
// gesture) whose refresh and load-more are started in code and reported to the listener.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Only clears the flag that blocks a second startRefresh; the library's layout also hides its
 * refresh header.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private RefreshListenerAdapter listener;
    private boolean refreshing;
    private boolean loading;

    public TwinklingRefreshLayout(Context context) {
        super(context);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void startRefresh() {
        if (refreshing || listener == null) return;
        refreshing = true;
        listener.onRefresh(this);
    }

    public void startLoadMore() {
        if (loading || listener == null) return;
        loading = true;
        listener.onLoadMore(this);
    }

    public void finishRefreshing() {
        refreshing = false;
    }

    public void finishLoadmore() {
        loading = false;
    }
}
