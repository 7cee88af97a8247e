// Stand-in for the CommentView library's com.jidcoo.android.widget.commentview.callback.OnReplyLoadMoreCallback.
package com.jidcoo.android.widget.commentview.callback;

public interface OnReplyLoadMoreCallback<R> {
    void loading(R reply, int position);

    void complete();

    void failure(String message);
}
