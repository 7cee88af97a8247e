// Stand-in for the CommentView library's com.jidcoo.android.widget.commentview.model.CommentEnable: a comment with replies.
package com.jidcoo.android.widget.commentview.model;

import java.util.List;

public abstract class CommentEnable {
    public abstract <T extends ReplyEnable> List<T> getReplies();
}
