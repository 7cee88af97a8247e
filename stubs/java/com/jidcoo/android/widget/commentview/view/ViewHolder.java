// Stand-in for the CommentView library's com.jidcoo.android.widget.commentview.view.ViewHolder: holds a row's view.
package com.jidcoo.android.widget.commentview.view;

import android.view.View;

public class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
