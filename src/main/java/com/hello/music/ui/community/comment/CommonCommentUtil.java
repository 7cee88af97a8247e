/*
 * Shows a bottom-sheet dialog with the comments of one community post and handles posting,
 * replying and deleting. The sheet, its adapter and the count label are built once, on the first
 * showCommentDialog call, and then reused. Every show, and every successful publish, calls
 * refreshComment, which loads the list and pushes it into the adapter, the count label and any
 * CommentListener. Tapping the prompt, a comment or a reply opens InputTextMsgDialog, whose text
 * is posted with the target id. Long-pressing opens a confirm sheet, and the item is removed
 * locally only after the server accepts the delete.
 */
package com.hello.music.ui.community.comment;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hello.music.R;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.community.CommentAdapter;
import com.hello.music.ui.community.entity.CommunityEntity;
import com.hello.music.ui.main.entity.CommentEntity;
import com.hello.music.utils.GsonUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.HashMap;

public class CommonCommentUtil {

    /**
     * Created lazily in showCommentDialog; totalComment and commentAdapter are assigned in the
     * same block, so initSendComment and refreshComment depend on that block having run.
     */
    DialogPlus dialogPlus;
    Activity context;
    InputTextMsgDialog inputTextMsgDialog;
    CommunityEntity communityEntity;
    TextView totalComment;
    CommentAdapter commentAdapter;
    int type;
    CommentListener commentListener;

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    /**
     * communityEntity may be null; showCommentDialog then does nothing.
     */
    public CommonCommentUtil(Activity context, CommunityEntity communityEntity) {
        this.communityEntity = communityEntity;
        this.context = context;
    }


    public void showCommentDialog() {
        // This guard also protects refreshComment and the send handler, which both dereference
        // communityEntity.getId().
        if (communityEntity == null)
            return;
        // The sheet is built only on the first call; later calls skip to refreshing and showing
        // the existing one.
        if (dialogPlus == null) {
            ViewHolder holder = new ViewHolder(R.layout.dialog_comment);
            dialogPlus = DialogPlus.newDialog(context)
                    .setGravity(Gravity.BOTTOM)
                    .setContentHolder(holder)
                    .setContentBackgroundResource(R.drawable.shape_f8f8f8_radius_8)
                    .setOnClickListener((dialog, view) -> {
                    })
                    .create();
            RecyclerView commentView = (RecyclerView) dialogPlus.findViewById(R.id.commentView);
            commentView.setLayoutManager(new LinearLayoutManager(context));
            // The adapter is assigned inline because initSendComment, called below, registers its
            // click listener on commentAdapter.
            commentView.setAdapter(commentAdapter = new CommentAdapter(R.layout.item_comment_layout));
            totalComment = (TextView) dialogPlus.findViewById(R.id.totalComment);
            initSendComment();
            ImageView cancel = (ImageView) dialogPlus.findViewById(R.id.close);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogPlus.dismiss();
                }
            });
        }
        // The list is reloaded on every show, so a reopened sheet picks up comments added since it
        // was last open.
        refreshComment();
        dialogPlus.show();
    }

    private void initSendComment() {
        TextView commentAction = (TextView) dialogPlus.findViewById(R.id.commentAction);
        commentAction.setHint(context.getString(R.string.social_string_4));
        commentAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty comment_id marks a top-level comment on the post. The click handlers
                // below pass the tapped item's id instead: replying to comment 42 sends comment_id
                // "42", with its author's name in the hint.
                showSendCommentDialog(context.getString(R.string.social_string_4), "");
            }
        });
        commentAdapter.setCommentItemClick(new CommentAdapter.CommentItemClick() {
            @Override
            public void commentOnClick(CommentEntity.CustomComment commentBean) {
                showSendCommentDialog(context.getString(R.string.community_string_9
                        , commentBean.getUser_info().getShowName()), String.valueOf(commentBean.getId()));
            }

            @Override
            public void replyOnClick(CommentEntity.CustomComment.CustomReply replyBean) {
                showSendCommentDialog(context.getString(R.string.community_string_9
                        , replyBean.getUser_info().getShowName()), String.valueOf(replyBean.getId()));
            }

            @Override
            public void commentOnLongClick(int position, CommentEntity.CustomComment commentBean) {
                showDeleteCommentDialog(String.valueOf(commentBean.getId()), new DeleteListener() {
                    @Override
                    public void deleteSuccess() {
                        // position is the index captured at the moment of the long press, and the
                        // entry at that index is removed from the adapter's list once the delete
                        // succeeds.
                        commentAdapter.removeAt(position);
                    }
                });
            }

            @Override
            public void replyOnLongClick(int position, int childPosition, CommentEntity.CustomComment.CustomReply replyBean) {
                showDeleteCommentDialog(String.valueOf(replyBean.getId()), new DeleteListener() {
                    @Override
                    public void deleteSuccess() {
                        // Only the reply is removed from its parent's replies list.
                        // notifyItemChanged then redraws the parent row at position, which shows
                        // its replies.
                        commentAdapter.getData().get(position).getReplies().remove(childPosition);
                        commentAdapter.notifyItemChanged(position);
                    }
                });
            }
        });
    }

    private void showSendCommentDialog(String hint, String commentId) {
        // A new input dialog is made on each call, so its hint and its target commentId always
        // match the item that was tapped.
        InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(context, R.style.dialog_center);
        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                HashMap<String, String> params = new HashMap<>();
                params.put("post_id", communityEntity.getId().toString());
                params.put("content", msg);
                params.put("comment_id", commentId);
                NetworkManager.INSTANCE.post(Apis.community_post_comment_publish, params, new OnRequestCallBack() {

                    @Override
                    public void onOk(String response) {
                        // On success, page 1 is fetched again so the new comment and the updated
                        // count both appear.
                        refreshComment();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        inputTextMsgDialog.setHintString(hint);
        inputTextMsgDialog.show();
    }

    private void refreshComment() {
        HashMap<String, String> params = new HashMap<>();
        params.put("post_id", communityEntity.getId().toString());
        // Only page 1 with a limit of 100 is requested. For a post with 150 comments, at most 100
        // rows come back, while the label shows whatever count the server reports.
        params.put("page", "1");
        params.put("limit", "100");
        NetworkManager.INSTANCE.get(Apis.community_post_comment_list, params, new OnRequestCallBack() {

            @Override
            public void onOk(String response) {
                CommentEntity commentEntity = GsonUtils.jsonToBean(response, CommentEntity.class);
                for (int i = 0; i < commentEntity.getData().size(); i++) {
                    // Every entry of getData() has showReplyNum set to 1 before the list is handed
                    // to the adapter.
                    commentEntity.getData().get(i).setShowReplyNum(1);
                }
                // The same server count feeds the label and the listener, so the host screen's
                // counter matches the sheet.
                totalComment.setText(context.getString(R.string.community_string_8, commentEntity.getCount()));
                if (commentListener != null)
                    commentListener.commentCountRefresh(commentEntity.getCount());
                // setNewInstance replaces the adapter's whole list rather than appending to it.
                commentAdapter.setNewInstance(commentEntity.getComments());

            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * Builds a fresh confirm dialog on each call. Tapping cancel closes it, while tapping menu1
     * sends the delete for id. On success, the dialog is dismissed before listener runs; on error,
     * it stays open. It is a plain dialog: DialogPlus shows only one sheet per screen, and the
     * comment sheet is open.
     */
    public void showDeleteCommentDialog(String id, DeleteListener listener) {
        Dialog dialog = new Dialog(context, R.style.dialog_center);
        dialog.setContentView(R.layout.layout_comment_delete);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_f8f8f8_radius_18);
        dialog.findViewById(R.id.cancel).setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.menu1).setOnClickListener(view -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("id", id);
            NetworkManager.INSTANCE.post(Apis.community_post_comment_delete, params, new OnRequestCallBack() {

                @Override
                public void onOk(String response) {
                    dialog.dismiss();
                    listener.deleteSuccess();
                }

                @Override
                public void onError(int code, String msg) {
                }
            });
        });
        dialog.show();
    }

    /**
     * Implemented by the host screen to receive the post's comment count after each successful
     * refresh.
     */
    public interface CommentListener {
        void commentCountRefresh(int count);
    }

    /**
     * Called only from the delete request's success path, so local removal always follows a
     * confirmed server delete.
     */
    interface DeleteListener {
        void deleteSuccess();
    }
}
