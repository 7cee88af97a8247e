// Stand-in for the CommentView library's com.jidcoo.android.widget.commentview.callback.OnPullRefreshCallback.
package com.jidcoo.android.widget.commentview.callback;

public interface OnPullRefreshCallback {
    void refreshing();

    void complete();

    void failure(String message);
}
