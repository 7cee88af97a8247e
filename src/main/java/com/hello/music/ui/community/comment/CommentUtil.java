/*
 * Configures a library CommentView to draw comment and reply rows from the app's own layouts and
 * to receive its refresh, load-more, click and scroll events. init must run first: it keeps the
 * view, applies the default style configurator and registers every callback through one builder
 * chain. The row callbacks inflate a layout only when no recycled view is offered, and they keep a
 * view holder in the view's tag for reuse. The event handlers are inner classes so they can reach
 * the outer fields; of that shared state, only isReply is touched, by the scroll handler.
 */
package com.hello.music.ui.community.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;

import com.hello.music.R;
import com.hello.music.ui.main.entity.CommentEntity;
import com.jidcoo.android.widget.commentview.CommentView;
import com.jidcoo.android.widget.commentview.callback.CustomCommentItemCallback;
import com.jidcoo.android.widget.commentview.callback.CustomReplyItemCallback;
import com.jidcoo.android.widget.commentview.callback.OnCommentLoadMoreCallback;
import com.jidcoo.android.widget.commentview.callback.OnItemClickCallback;
import com.jidcoo.android.widget.commentview.callback.OnPullRefreshCallback;
import com.jidcoo.android.widget.commentview.callback.OnReplyLoadMoreCallback;
import com.jidcoo.android.widget.commentview.callback.OnScrollCallback;
import com.jidcoo.android.widget.commentview.defaults.DefaultCommentModel;
import com.jidcoo.android.widget.commentview.defaults.DefaultViewStyleConfigurator;

public class CommentUtil {

    /**
     * Set by init and package-visible; it stays null until init has run.
     */
    CommentView commentView;
    private EditText user;

    public void init(Context context, CommentView commentView) {
        this.commentView = commentView;
        commentView.setViewStyleConfigurator(new DefaultViewStyleConfigurator(context));
        // All item builders and listeners are collected on one builder object, and the chain ends
        // with buildCallback once everything has been attached.
        commentView.callbackBuilder().customCommentItem(
                new CustomCommentItemCallback<CommentEntity.CustomComment>() {
                    @Override
                    public View buildCommentItem(int position, CommentEntity.CustomComment data, LayoutInflater inflater, View convertView, ViewGroup parent) {
                        CustomCommentViewHolder holder;
                        // A null convertView means there is no row to recycle, so a new one is
                        // inflated and its holder is stored in the tag. Every row this callback
                        // returns carries a CustomCommentViewHolder, so the cast in the else
                        // branch holds for rows that came from here.
                        if(convertView == null) {
                            // attachToRoot is false because the list adds the returned row to
                            // parent itself; parent is passed only so the layout params resolve.
                            convertView = inflater.inflate(R.layout.custom_item_comment, parent, false);
                            holder = new CustomCommentViewHolder(convertView);
                            convertView.setTag(holder);
                        }else {
                            holder = (CustomCommentViewHolder) convertView.getTag();
                        }

                        return convertView;
                    }
                }).customReplyItem(new CustomReplyItemCallback<CommentEntity.CustomComment.CustomReply>() {
            @Override
            public View buildReplyItem(int position, int replyPosition, boolean more, CommentEntity.CustomComment.CustomReply data, LayoutInflater inflater, View convertView, ViewGroup parent) {
                CustomReplyViewHolder holder;
                // This follows the same recycle-or-inflate rule as comment rows, with a separate
                // layout and holder type so the two tags are never mixed.
                if(convertView == null) {
                    convertView = inflater.inflate(R.layout.custom_item_reply, parent, false);
                    holder = new CustomReplyViewHolder(convertView);
                    convertView.setTag(holder);
                }else {
                    holder = (CustomReplyViewHolder) convertView.getTag();
                }
                return convertView;
            }
        }).setOnPullRefreshCallback(new MyOnPullRefreshCallback())
                .setOnCommentLoadMoreCallback(new MyOnCommentLoadMoreCallback())
                .setOnReplyLoadMoreCallback(new MyOnReplyLoadMoreCallback())
                .setOnItemClickCallback(new MyOnItemClickCallback())
                .setOnScrollCallback(new MyOnScrollCallback()).buildCallback();
    }


    private Button button;
    private EditText editor;

    /**
     * Cleared by MyOnScrollCallback.onScroll whenever the list scrolls.
     */
    private boolean isReply = false;
    private boolean isChildReply = false;
    private long pid;
    private long fid;

    private String data;
    private int cp;
    private int rp;
    /**
     * Receives the pull-to-refresh lifecycle of refreshing, then complete or failure. Every
     * handler is empty, so a refresh has no effect on the app side.
     */
    class MyOnPullRefreshCallback implements OnPullRefreshCallback {

        @Override
        public void refreshing() {

        }

        @Override
        public void complete() {

        }

        @Override
        public void failure(String message) {

        }
    }

    /**
     * Load-more events for top-level comments; position and total come from the library, and
     * recycler is passed through untouched.
     */
    class MyOnCommentLoadMoreCallback implements OnCommentLoadMoreCallback {

        @Override
        public void loading(int position, int total, boolean recycler) {

        }

        @Override
        public void complete() {

        }

        @Override
        public void failure(String message) {

        }
    }

    class MyOnReplyLoadMoreCallback implements OnReplyLoadMoreCallback<DefaultCommentModel.Comment.Reply> {
        @Override
        public void loading(DefaultCommentModel.Comment.Reply reply,
                            int position) {

        }

        @Override
        public void complete() {

        }

        @Override
        public void failure(String message) {

        }
    }

    /**
     * Both row clicks are received here with the same data types the item builders render.
     */
    class MyOnItemClickCallback implements OnItemClickCallback<CommentEntity.CustomComment, CommentEntity.CustomComment.CustomReply> {
        @Override
        public void commentItemOnClick(int position, final CommentEntity.CustomComment data, final View view) {
        }

        @Override
        public void replyItemOnClick(int position, int replyPosition, CommentEntity.CustomComment.CustomReply data, final View view) {
        }
    }

    class MyOnScrollCallback implements OnScrollCallback {

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // onScroll fires repeatedly while the list moves, so a single scroll of any size
            // resets isReply. The check skips the write when the flag is already false.
            if(isReply) isReply = false;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) { }

        @Override
        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) { }
    }

}
