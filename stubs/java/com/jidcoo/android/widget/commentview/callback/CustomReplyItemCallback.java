// Stand-in for the CommentView library's com.jidcoo.android.widget.commentview.callback.CustomReplyItemCallback.
package com.jidcoo.android.widget.commentview.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface CustomReplyItemCallback<R> {
    View buildReplyItem(int position, int replyPosition, boolean more, R data, LayoutInflater inflater, View convertView, ViewGroup parent);
}
