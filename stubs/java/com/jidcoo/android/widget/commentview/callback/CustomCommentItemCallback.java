// Stand-in for the CommentView library's com.jidcoo.android.widget.commentview.callback.CustomCommentItemCallback.
package com.jidcoo.android.widget.commentview.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface CustomCommentItemCallback<C> {
    View buildCommentItem(int position, C data, LayoutInflater inflater, View convertView, ViewGroup parent);
}
