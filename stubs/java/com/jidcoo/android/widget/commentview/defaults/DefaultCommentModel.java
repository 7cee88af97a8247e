// Stand-in for the CommentView library's com.jidcoo.android.widget.commentview.defaults.DefaultCommentModel: plain comments and replies.
package com.jidcoo.android.widget.commentview.defaults;

import com.jidcoo.android.widget.commentview.model.AbstractCommentModel;
import com.jidcoo.android.widget.commentview.model.CommentEnable;
import com.jidcoo.android.widget.commentview.model.ReplyEnable;

import java.util.ArrayList;
import java.util.List;

public class DefaultCommentModel extends AbstractCommentModel<DefaultCommentModel.Comment> {
    private final List<Comment> comments = new ArrayList<>();

    @Override
    public List<Comment> getComments() {
        return comments;
    }

    public static class Comment extends CommentEnable {
        private final List<Reply> replies = new ArrayList<>();

        @Override
        @SuppressWarnings("unchecked")
        public <T extends ReplyEnable> List<T> getReplies() {
            return (List<T>) replies;
        }

        public static class Reply extends ReplyEnable {
        }
    }
}
