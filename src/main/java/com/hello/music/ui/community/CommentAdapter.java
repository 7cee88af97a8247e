/*
 * Binds a comment and its replies into one row. The type field picks between two layouts, each
 * with its own like control and like endpoint. A like tap posts to the server and, on success,
 * flips is_like and moves like_num by one on the item before rebinding the row. Replies are
 * inflated into a container on each bind. While the comment is collapsed, only the first
 * getShowReplyNum replies appear, and a toggle on the last shown reply flips isExpand and rebinds.
 * Clicks and long presses go to the CommentItemClick set by the host, which must be set before the
 * first bind.
 */
package com.hello.music.ui.community;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hello.music.R;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.main.entity.CommentEntity;
import com.hello.music.utils.GlideHelper;

import java.util.HashMap;

public class CommentAdapter extends BaseQuickAdapter<CommentEntity.CustomComment, BaseViewHolder> {

    /**
     * 0 selects the socialLike layout and community like endpoint; any other value selects the
     * count bar and curriculum like endpoint. It is read on every bind, so change it before data
     * is shown.
     */
    private int type;
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private CommentItemClick commentItemClick;

    public CommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setCommentItemClick(CommentItemClick commentItemClick) {
        this.commentItemClick = commentItemClick;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentEntity.CustomComment item) {

        baseViewHolder.setText(R.id.data,item.getContent());
        baseViewHolder.setText(R.id.time,item.getCreated_at());
        // TextUtils.isEmpty treats null and "" alike, so a missing nickname falls back to the user
        // name.
        baseViewHolder.setText(R.id.user,TextUtils.isEmpty(item.getUser_info().getNick_name())?
                item.getUser_info().getUser_name():
                item.getUser_info().getNick_name());

        ImageView imgUserHead = (ImageView) baseViewHolder.findView(R.id.ico);
        //加载用户头像
        GlideHelper.INSTANCE.loadCircleImage(imgUserHead,item.getUser_info().getHead_portrait_url());

        // Holder that receives one inflated view per displayed reply.
        LinearLayout replyCommentRly = (LinearLayout) baseViewHolder.findView(R.id.replyCommentRly);
        // The listener captures this bind's item, so a recycled row reports the item it currently
        // shows.
        baseViewHolder.findView(R.id.data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentItemClick.commentOnClick(item);
            }
        });

        // Community layout: only socialLike is made visible here, with the like icon drawn at the
        // end of the text.
        if (type == 0){
            TextView like = (TextView) baseViewHolder.findView(R.id.socialLike);
            like.setVisibility(View.VISIBLE);
            like.setText(String.valueOf(item.getLike_num()));
            if (item.getIs_like() == 1){
                like.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,
                        ContextCompat.getDrawable(getContext(),R.mipmap.ic_social_commment_like_sel),
                        null);
            }else {
                like.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,
                        ContextCompat.getDrawable(getContext(),R.mipmap.ic_social_commment_like_nor),
                        null);
            }

            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id",item.getId().toString());
                    // Status "2" undoes an existing like and "1" adds one. For example, is_like 1
                    // sends "2".
                    params.put("status",item.getIs_like() == 1?"2":"1");
                    // The item is left untouched if the request fails; only onOk changes it.
                    NetworkManager.INSTANCE.post(Apis.community_post_comment_like,params,new OnRequestCallBack(){
                        @Override
                        public void onOk(String data) {
                            // is_like is read before it is toggled below, so the count moves the
                            // right way. With is_like 1 and like_num 5, the count becomes 4 and
                            // is_like becomes 0.
                            if (item.getIs_like() == 1){
                                item.setLike_num(item.getLike_num()-1);
                            }else {
                                item.setLike_num(item.getLike_num()+1);
                            }
                            item.setIs_like(item.getIs_like() == 1?0:1);
                            // The position is looked up again at response time because the list
                            // may have shifted since this row was bound.
                            notifyItemChanged(getItemPosition(item));
                        }

                        @Override
                        public void onError(int code, String errorMessage) {

                        }
                    });
                }
            });
        }else {
            // Passing false to setGone makes the comment-count bar visible for this layout.
            baseViewHolder.setGone(R.id.commentNumLly,false);
            baseViewHolder.setText(R.id.commentNumTv,""+item.getComment_num());
            TextView likeNumTv = baseViewHolder.findView(R.id.likeNumTv);
            // Here the like icon sits at the start of the text, unlike the community layout.
            likeNumTv.setText(""+item.getLike_num());

            if (item.getIs_like() == 1){
                likeNumTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(getContext(), R.mipmap.ic_num_like_sel),
                        null,null,null);
            }else {
                likeNumTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(getContext(), R.mipmap.ic_num_like_nor),
                        null,null,null);
            }

            likeNumTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id",item.getId().toString());
                    // Same status rule as the community like: "2" when already liked, else "1".
                    params.put("status",item.getIs_like() == 1?"2":"1");
                    NetworkManager.INSTANCE.post(Apis.curriculum_comment_like,params,new OnRequestCallBack(){
                        @Override
                        public void onOk(String data) {
                            // Same order as the community branch: adjust like_num from the old
                            // is_like, then toggle it.
                            if (item.getIs_like() == 1){
                                item.setLike_num(item.getLike_num()-1);
                            }else {
                                item.setLike_num(item.getLike_num()+1);
                            }
                            item.setIs_like(item.getIs_like() == 1?0:1);
                            notifyItemChanged(getItemPosition(item));
                        }

                        @Override
                        public void onError(int code, String errorMessage) {

                        }
                    });
                }
            });

        }



        // The position is resolved when the press happens, not at bind time.
        baseViewHolder.findView(R.id.data).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                commentItemClick.commentOnLongClick(getItemPosition(item),item);
                return true;
            }
        });

        // A recycled row still holds reply views from its previous item, so they are cleared
        // before new ones are added.
        replyCommentRly.removeAllViews();
        // An empty replies list hides the container entirely.
        int size = item.getReplies().size();
        if (size > 0)
            replyCommentRly.setVisibility(View.VISIBLE);
        else
            replyCommentRly.setVisibility(View.GONE);


        // Example: with 5 replies, showReplyNum 2 and collapsed, indexes 0 and 1 are added and the
        // loop breaks at 2.
        int showReplyNum = item.getShowReplyNum();
        for (int i = 0; i < size; i++) {
            // When expanded, this check never breaks, so every reply is added.
            if (!item.isExpand() && i > showReplyNum-1){
                break;
            }
            CommentEntity.CustomComment.CustomReply customReply = item.<CommentEntity.CustomComment.CustomReply>getReplies().get(i);
            // A fresh view per reply, inflated without a parent, since the container was emptied
            // above.
            View v = View.inflate(getContext(),R.layout.custom_item_reply,null);

            ImageView imageView = v.findViewById(R.id.ico);
            GlideHelper.INSTANCE.loadCircleImage(imageView,customReply.getUser_info().getHead_portrait_url());
            ((TextView) v.findViewById(R.id.data)).setText(customReply.getContent());
            ((TextView) v.findViewById(R.id.time)).setText(customReply.getCreated_at());
            ((TextView) v.findViewById(R.id.user)).setText(customReply.getUser_info().getShowName());

            // Collapsed with hidden replies: the last visible reply shows the unfold control. With
            // 5 replies and showReplyNum 2, index 1 shows it with a count of 3. When expanded, the
            // last reply shows the fold control. Every other reply hides it, since each view is
            // freshly inflated.
            TextView showMore = v.findViewById(R.id.showMore);
            //展示
            if (i == showReplyNum -1 && !item.isExpand() && size - showReplyNum > 0) {
                showMore.setVisibility(View.VISIBLE);

                showMore.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            ContextCompat.getDrawable(getContext(), R.mipmap.ic_comment_unfold), null);

                // The hidden count is filled into the string's format argument.
                showMore.setText(getContext().getString(R.string.community_string_7, size - item.getShowReplyNum()));
                showMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Expanding only flips the flag; the rebind then redraws all replies.
                        int index = getItemPosition(item);
                        item.setExpand(true);
                        notifyItemChanged(index);
                    }
                });
            } else if (item.isExpand() && i == size - 1) {
                // Shown only on the final reply of an expanded list, so there is one collapse
                // control per comment.
                showMore.setVisibility(View.VISIBLE);
                showMore.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                        ContextCompat.getDrawable(getContext(), R.mipmap.ic_comment_fold), null);

                showMore.setText(getContext().getString(R.string.community_string_13));
                showMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = getItemPosition(item);
                        item.setExpand(false);
                        notifyItemChanged(index);
                    }
                });
            }else {
                showMore.setVisibility(View.GONE);
            }

            replyCommentRly.addView(v);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commentItemClick.replyOnClick(customReply);
                }
            });

            // An effectively final copy of the loop index, needed for the anonymous listener to
            // capture it.
            int finalI = i;
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Passes the comment's current adapter position and the reply's index within
                    // its replies list.
                    commentItemClick.replyOnLongClick(getItemPosition(item), finalI,customReply);
                    return true;
                }
            });
        }

    }

    /**
     * Implemented by the host to act on comment and reply taps. The comment position is resolved
     * when the event fires.
     */
    public interface CommentItemClick{
        //点击评论事件
        void commentOnClick(CommentEntity.CustomComment data);
        //长按评论事件
        void commentOnLongClick(int index, CommentEntity.CustomComment data);
        //点击回复事件
        void replyOnClick(CommentEntity.CustomComment.CustomReply data);
        //长按回复事件
        void replyOnLongClick(int index,int replyIndex, CommentEntity.CustomComment.CustomReply data);

    }
}
