/*
 * Holds the name, prizes and text views of one custom reply row, built on the comment library's
 * ViewHolder base.
 */
package com.hello.music.ui.community.comment;

import android.view.View;
import android.widget.TextView;

import com.hello.music.R;
import com.jidcoo.android.widget.commentview.view.ViewHolder;

public class CustomReplyViewHolder extends ViewHolder {
    public TextView userName;
    public TextView prizes;
    public TextView reply;

    public CustomReplyViewHolder(View itemView) {
        // The base constructor receives the row first; the same user, prizes and data ids as
        // comment rows are then looked up, but with no icon.
        super(itemView);

        userName = (TextView) itemView.findViewById(R.id.user);
        prizes = (TextView) itemView.findViewById(R.id.prizes);
        reply = (TextView) itemView.findViewById(R.id.data);
    }
}
