// Stand-in for the CommentView library's com.jidcoo.android.widget.commentview.CommentView: a
// ListView host whose style and callbacks are set through a builder; scroll events reach the
// app's OnScrollCallback. The app never hands it comments, so no row is built here.
package com.jidcoo.android.widget.commentview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.jidcoo.android.widget.commentview.callback.CustomCommentItemCallback;
import com.jidcoo.android.widget.commentview.callback.CustomReplyItemCallback;
import com.jidcoo.android.widget.commentview.callback.OnCommentLoadMoreCallback;
import com.jidcoo.android.widget.commentview.callback.OnItemClickCallback;
import com.jidcoo.android.widget.commentview.callback.OnPullRefreshCallback;
import com.jidcoo.android.widget.commentview.callback.OnReplyLoadMoreCallback;
import com.jidcoo.android.widget.commentview.callback.OnScrollCallback;
import com.jidcoo.android.widget.commentview.defaults.DefaultViewStyleConfigurator;

public class CommentView extends FrameLayout {
    private final ListView list;

    public CommentView(Context context) {
        this(context, null);
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new ListView(context);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewStyleConfigurator(DefaultViewStyleConfigurator configurator) {
        list.setDividerHeight(configurator.dividerHeight);
    }

    public CallbackBuilder callbackBuilder() {
        return new CallbackBuilder();
    }

    public class CallbackBuilder {
        private OnScrollCallback scroll;

        /**
         * These five setters drop their callbacks, so rows are never built, refreshed, paged or
         * clicked here. The library's CommentView calls them, and only the scroll callback is
         * kept.
         */
        public CallbackBuilder customCommentItem(CustomCommentItemCallback<?> callback) {
            return this;
        }

        public CallbackBuilder customReplyItem(CustomReplyItemCallback<?> callback) {
            return this;
        }

        public CallbackBuilder setOnPullRefreshCallback(OnPullRefreshCallback callback) {
            return this;
        }

        public CallbackBuilder setOnCommentLoadMoreCallback(OnCommentLoadMoreCallback callback) {
            return this;
        }

        public CallbackBuilder setOnReplyLoadMoreCallback(OnReplyLoadMoreCallback<?> callback) {
            return this;
        }

        public CallbackBuilder setOnItemClickCallback(OnItemClickCallback<?, ?> callback) {
            return this;
        }

        public CallbackBuilder setOnScrollCallback(OnScrollCallback callback) {
            scroll = callback;
            return this;
        }

        public void buildCallback() {
            if (scroll == null) return;
            list.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int state) {
                    scroll.onScrollStateChanged(view, state);
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    scroll.onScroll(view, first, visible, total);
                }
            });
            list.setOnScrollChangeListener((v, x, y, ox, oy) -> scroll.onScrollChange(v, x, y, ox, oy));
        }
    }
}
