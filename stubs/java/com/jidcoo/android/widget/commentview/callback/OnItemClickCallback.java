// Stand-in for the CommentView library's com.jidcoo.android.widget.commentview.callback.OnItemClickCallback.
package com.jidcoo.android.widget.commentview.callback;

import android.view.View;

public interface OnItemClickCallback<C, R> {
    void commentItemOnClick(int position, C data, View view);

    void replyItemOnClick(int position, int replyPosition, R data, View view);
}
