// Stand-in for the CommentView library's com.jidcoo.android.widget.commentview.model.ReplyEnable: base of a reply.
package com.jidcoo.android.widget.commentview.model;

public abstract class ReplyEnable {
}
