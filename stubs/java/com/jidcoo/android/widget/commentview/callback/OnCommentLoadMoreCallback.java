// Stand-in for the CommentView library's com.jidcoo.android.widget.commentview.callback.OnCommentLoadMoreCallback.
package com.jidcoo.android.widget.commentview.callback;

public interface OnCommentLoadMoreCallback {
    void loading(int position, int total, boolean recycler);

    void complete();

    void failure(String message);
}
