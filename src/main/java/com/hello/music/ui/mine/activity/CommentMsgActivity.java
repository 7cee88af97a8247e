/*
 * Lists comment messages page by page and lets each row be deleted, building on MsgActivity for
 * the refresh layout, the page counter and the delete request. initViewObservable sets the title
 * and the adapter, then starts the first refresh. requestMsgData fetches one page of up to ten
 * rows and, depending on reset, replaces the list or appends to it. removeMsg takes a single
 * MessageComment off the list.
 */
package com.hello.music.ui.mine.activity;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.hello.music.R;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.mine.entity.MessageComment;
import com.hello.music.utils.DateUtils;
import com.hello.music.utils.GlideHelper;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.LogUtil;

import java.util.HashMap;
import java.util.List;

public class CommentMsgActivity extends MsgActivity {

    private MsgAdapter msgAdapter;

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        binding.titleBar.setTitle(R.string.message_string_5);

        msgAdapter = new MsgAdapter();
        msgAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        // Only taps on the delete view reach the child click listener below.
        msgAdapter.addChildClickViewIds(R.id.delete_view);
        msgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MessageComment item = msgAdapter.getItem(position);
            // A null item ends the handler without sending a delete.
            if (item == null) {
                return;
            }

            // 4 is the first argument this screen passes; the follow, like and examine screens
            // pass 2, 3 and 5. The item itself is passed along with its id.
            requestDelete(4, item.getId(), item);
        });

        binding.msgRv.setAdapter(msgAdapter);

        // No request is made directly here; the first page is left to the refresh layout's auto
        // refresh, started with an argument of 300.
        binding.refreshLayout.autoRefresh(300);
    }

    @Override
    protected void requestMsgData(boolean reset) {
        HashMap<String, String> params = new HashMap<>();
        // page comes from the inherited counter, and each request asks for at most 10 rows.
        params.put("page", String.valueOf(page));
        params.put("limit", "10");
        NetworkManager.INSTANCE.get(Apis.message_comment_list, params, new OnRequestCallBack() {
            @Override
            public void onOk(@Nullable String response) {
                String data = GsonUtils.getStringFromJSON(response, "data");
                LogUtil.i("SysMsgActivity", data);
                // The anonymous TypeToken subclass keeps the element type, which Gson needs to
                // build MessageComment objects instead of generic maps.
                List<MessageComment> list = GsonUtils.jsonToBeanList(data, new TypeToken<List<MessageComment>>() {
                }.getType());
                // A reset replaces every row and ends the pull-to-refresh; otherwise the page is
                // appended and the load-more state is ended.
                if (reset) {
                    msgAdapter.setNewInstance(list);
                    binding.refreshLayout.finishRefresh();
                } else {
                    msgAdapter.addData(list);
                    binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(int state, @Nullable String msg) {
                if (reset) {
                    binding.refreshLayout.finishRefresh(false);
                } else {
                    page--;
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    protected void removeMsg(@NonNull Object obj) {
        // Objects of any other type are ignored.
        if (obj instanceof MessageComment) {
            msgAdapter.remove((MessageComment) obj);
        }
    }


    private static class MsgAdapter extends BaseQuickAdapter<MessageComment, BaseViewHolder> {

        public MsgAdapter() {
            // Uses the same row layout as LikeMsgActivity.
            super(R.layout.item_like_msg);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MessageComment item) {
            // Rows with no commenter info get no avatar or text set in this method.
            if (item.getUser_comment_info() != null) {
                ImageView iv = helper.getView(R.id.cover_image);
                GlideHelper.INSTANCE.loadCircleImage(iv, item.getUser_comment_info().getHead_portrait_url());
                helper.setText(R.id.name_text, item.getUser_comment_info().getNick_name())
                        .setText(R.id.time_text, DateUtils.toChinaDate(item.getCreated_at()))
                        .setText(R.id.content_text, item.getContent());
            }
        }
    }
}
