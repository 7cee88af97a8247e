// Stand-in for TwinklingRefreshLayout's com.lcodecore.tkrefreshlayout.RefreshListenerAdapter.
package com.lcodecore.tkrefreshlayout;

/**
 * The library's version has more callbacks.
 */
public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
