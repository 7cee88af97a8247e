/*
 * Shows the comments for one course, identified by the id given to newInstance, and lets the user
 * post, reply to and delete them. initView sets up the list and adapter, reads the id, wires the
 * click handlers and then loads the list. Posting or replying opens an input dialog; sending it
 * posts the text with the course id and a target id, then reloads the whole list. Deleting asks
 * for confirmation in a bottom sheet and, once the server accepts, removes the item locally
 * instead of reloading. Network errors are ignored, so the list simply stays as it was.
 */
package com.hello.music.ui.classroom;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hello.music.R;
import com.hello.music.databinding.FragmentClassCommentBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.community.CommentAdapter;
import com.hello.music.ui.community.comment.CommonCommentUtil;
import com.hello.music.ui.community.comment.InputTextMsgDialog;
import com.hello.music.ui.main.entity.CommentEntity;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.UIUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class ClassCommentFragment extends BaseFragment<FragmentClassCommentBinding, BaseViewModel> {
    /**
     * Course id read from the arguments in initView; inside showSendCommentDialog it is reached as
     * ClassCommentFragment.this.id because that method's own id parameter shadows it.
     */
    private String id;
    CommentAdapter commentAdapter;
    /**
     * initView reads the course id from this arguments bundle, so the fragment needs to be created
     * through this factory for the id to be present.
     */
    public static ClassCommentFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id",id);
        ClassCommentFragment fragment = new ClassCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only read in refreshComment; while it is null the comment count from the response is not
     * passed on.
     */
    CommonCommentUtil.CommentListener commentListener;

    @Override
    public void initView() {
        super.initView();
        binding.commentView.setLayoutManager(new LinearLayoutManager(getContext()));
        commentAdapter = new CommentAdapter(R.layout.item_comment_layout);
        commentAdapter.setType(1);
        binding.commentView.setAdapter(commentAdapter);
        // Read before refreshComment runs so that the first list request already carries the
        // course id.
        id = getArguments().getString("id");
        initSendComment();
        refreshComment();
    }

    private void initSendComment() {
        // Tap to write a new top-level comment
        binding.commentAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty comment_id is sent for a new top-level comment, as opposed to a reply.
                showSendCommentDialog(getActivity().getString(R.string.social_string_1),"");
            }
        });
        // Tap to reply, long press to delete
        commentAdapter.setCommentItemClick(new CommentAdapter.CommentItemClick() {
            @Override
            public void commentOnClick(CommentEntity.CustomComment comment) {
                // A reply to a comment sends that comment's id as comment_id, and the hint names
                // the author being answered.
                showSendCommentDialog(getActivity().getString(R.string.community_string_9,comment.getUser_info().getShowName()),String.valueOf(comment.getId()));
            }

            @Override
            public void replyOnClick(CommentEntity.CustomComment.CustomReply reply) {
                // Replying to a reply sends the reply's own id, not the id of the comment that
                // contains it.
                showSendCommentDialog(getActivity().getString(R.string.community_string_9,reply.getUser_info().getShowName()),String.valueOf(reply.getId()));
            }

            @Override
            public void commentOnLongClick(int position, CommentEntity.CustomComment comment) {
                showDeleteCommentDialog(String.valueOf(comment.getId()), new DeleteListener() {
                    @Override
                    public void deleteSuccess() {
                        // position is the index captured at long-press time; the removal runs only
                        // after the server confirms the delete.
                        commentAdapter.getData().remove(position);
                        commentAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void replyOnLongClick(int position, int replyPosition, CommentEntity.CustomComment.CustomReply reply) {
                showDeleteCommentDialog(String.valueOf(reply.getId()), new DeleteListener() {
                    @Override
                    public void deleteSuccess() {
                        // Only the parent comment's row is redrawn, because the removed reply
                        // lives inside that comment's reply list.
                        commentAdapter.getData().get(position).getReplies().remove(replyPosition);
                        commentAdapter.notifyItemChanged(position);
                    }
                });
            }
        });
    }

    /**
     * title becomes the input hint; id is sent as comment_id with the post and is empty for a new
     * top-level comment.
     */
    private void showSendCommentDialog(String title, String id) {
        InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialog_center);
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                HashMap<String,String> params = new HashMap<>();
                params.put("curriculum_id",ClassCommentFragment.this.id);
                params.put("content",msg);
                params.put("comment_id",id);
                NetworkManager.INSTANCE.post(Apis.curriculum_comment_publish, params, new OnRequestCallBack() {
                    @Override
                    public void onOk(String model) {
                        // After a successful post the whole list is fetched again rather than
                        // inserting the new comment locally.
                        refreshComment();
                    }

                    @Override
                    public void onError(int code, String message) {
                    }
                });

            }
        });
        inputTextMsgDialog.setHintString(title);
        inputTextMsgDialog.show();
    }

    /**
     * Always asks for page 1 with a limit of 100, so at most 100 comments are shown and no further
     * pages are ever requested.
     */
    private void refreshComment() {
        HashMap<String,String> params = new HashMap<>();
        params.put("curriculum_id",id);
        params.put("page","1");
        params.put("limit","100");
        NetworkManager.INSTANCE.get(Apis.curriculum_comment_list, params, new OnRequestCallBack() {
            @Override
            public void onOk(String model) {
                CommentEntity commentEntity = GsonUtils.jsonToBean(model, CommentEntity.class);
                for (int i = 0; i < commentEntity.getData().size(); i++) {
                    // Each entry of the parsed data starts with showReplyNum set to 1 before the
                    // list is shown.
                    commentEntity.getData().get(i).setShowReplyNum(1);
                }
                if(commentListener!=null) {
                    commentListener.commentCountRefresh(commentEntity.getCount());
                }
                // setNewInstance replaces the adapter's data as a whole, dropping any local
                // removals made since the last load.
                commentAdapter.setNewInstance(commentEntity.getComments());
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    public void showDeleteCommentDialog(String id, DeleteListener listener) {
        // 16dp converted to pixels and used as the sheet's margin on all four sides.
        int pading = UIUtil.dp2px(getContext(), 16f);
        ViewHolder holder = new ViewHolder(R.layout.layout_comment_delete);
        DialogPlus dialog = DialogPlus.newDialog(getContext())
                .setGravity(Gravity.BOTTOM)
                .setContentHolder(holder)
                .setMargin(pading, pading, pading, pading)
                .setContentBackgroundResource(R.drawable.shape_f8f8f8_radius_18)
                .setOnClickListener((dialogPlus, view) -> {
                    // cancel only closes the sheet; menu1 sends the delete request, and the sheet
                    // stays open until the server answers with success.
                    if (view.getId() == R.id.cancel) {
                        dialogPlus.dismiss();
                    } else if (view.getId() == R.id.menu1) {
                        HashMap<String,String> params = new HashMap<>();
                        params.put("id",id);
                        NetworkManager.INSTANCE.post(Apis.community_post_comment_delete, params, new OnRequestCallBack() {
                            @Override
                            public void onOk(String model) {
                                dialogPlus.dismiss();
                                // The caller's listener updates the list only after this
                                // successful response; on error nothing is changed.
                                listener.deleteSuccess();
                            }

                            @Override
                            public void onError(int code, String message) {
                            }
                        });
                    }
                }).create();
        dialog.show();
    }

    /**
     * Receives the total comment count taken from the list response.
     */
    public interface CommentListener {
        void commentCountRefresh(int commentCount);
    }

    /**
     * Called only after the server accepts a delete, so each caller can remove the exact comment
     * or reply it captured.
     */
    interface DeleteListener {
        void deleteSuccess();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_class_comment;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
