// Stand-in for the CommentView library's com.jidcoo.android.widget.commentview.callback.OnScrollCallback.
package com.jidcoo.android.widget.commentview.callback;

import android.view.View;
import android.widget.AbsListView;

public interface OnScrollCallback {
    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

    void onScrollStateChanged(AbsListView view, int scrollState);

    void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
