// Stand-in for the CommentView library's com.jidcoo.android.widget.commentview.model.AbstractCommentModel: a page of comments.
package com.jidcoo.android.widget.commentview.model;

import java.util.List;

public abstract class AbstractCommentModel<C extends CommentEnable> {
    public abstract List<C> getComments();
}
