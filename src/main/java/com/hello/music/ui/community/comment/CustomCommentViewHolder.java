/*
 * Holds the name, prizes, text and icon views of one custom comment row, so a recycled row does
 * not need to search its layout again.
 */
package com.hello.music.ui.community.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hello.music.R;

public class CustomCommentViewHolder {
    public TextView  userName;
    public TextView  prizes;
    public TextView  comment;
    public ImageView ico;

    /**
     * The ids user, prizes, data and ico are looked up once; an id missing from the inflated
     * layout leaves its field null.
     */
    public CustomCommentViewHolder(View convertView) {
        userName = (TextView) convertView.findViewById(R.id.user);
        prizes = (TextView) convertView.findViewById(R.id.prizes);
        comment = (TextView) convertView.findViewById(R.id.data);
        ico = (ImageView) convertView.findViewById(R.id.ico);
    }
}
