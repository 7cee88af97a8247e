/*
 * Lists like messages page by page and lets each row be deleted, building on MsgActivity for the
 * refresh layout, the page counter and the delete request. initViewObservable sets the title and
 * the adapter, then starts the first refresh. requestMsgData fetches one page of up to ten rows
 * and, depending on reset, replaces the list or appends to it. removeMsg takes a single
 * MessageLike off the list.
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
import com.hello.music.ui.mine.entity.MessageLike;
import com.hello.music.utils.DateUtils;
import com.hello.music.utils.GlideHelper;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.LogUtil;

import java.util.HashMap;
import java.util.List;

public class LikeMsgActivity extends MsgActivity {

    private MsgAdapter msgAdapter;

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        binding.titleBar.setTitle(R.string.message_string_4);

        msgAdapter = new MsgAdapter();
        msgAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        // Only taps on the delete view reach the child click listener below.
        msgAdapter.addChildClickViewIds(R.id.delete_view);
        msgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MessageLike item = msgAdapter.getItem(position);
            // A null item ends the handler without sending a delete.
            if (item == null) {
                return;
            }

            // 3 is the first argument this screen passes; the follow, comment and examine screens
            // pass 2, 4 and 5. The item itself is passed along with its id.
            requestDelete(3, item.getId(), item);
        });

        binding.msgRv.setAdapter(msgAdapter);

        // The first page is left to the refresh layout's auto refresh, started with an argument of
        // 300, rather than to a direct request here.
        binding.refreshLayout.autoRefresh(300);
    }

    @Override
    protected void requestMsgData(boolean reset) {
        HashMap<String, String> params = new HashMap<>();
        // page comes from the inherited counter, and each request asks for at most 10 rows.
        params.put("page", String.valueOf(page));
        params.put("limit", "10");
        NetworkManager.INSTANCE.get(Apis.message_like_list, params, new OnRequestCallBack() {
            @Override
            public void onOk(@Nullable String response) {
                String data = GsonUtils.getStringFromJSON(response, "data");
                LogUtil.i("SysMsgActivity", data);
                // The TypeToken subclass keeps the element type so Gson builds MessageLike objects
                // instead of generic maps.
                List<MessageLike> list = GsonUtils.jsonToBeanList(data, new TypeToken<List<MessageLike>>() {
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
                    binding.refreshLayout.finishRefresh();
                } else {
                    page--;
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void removeMsg(@NonNull Object obj) {
        // Objects of any other type are ignored.
        if (obj instanceof MessageLike) {
            msgAdapter.remove((MessageLike) obj);
        }
    }


    private static class MsgAdapter extends BaseQuickAdapter<MessageLike, BaseViewHolder> {

        public MsgAdapter() {
            // Uses the same row layout as CommentMsgActivity.
            super(R.layout.item_like_msg);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MessageLike item) {
            // Rows with no liker info get their avatar and text cleared in this method.
            if (item.getUser_like_info() != null) {
                ImageView iv = helper.getView(R.id.cover_image);
                GlideHelper.INSTANCE.loadCircleImage(iv, item.getUser_like_info().getHead_portrait_url());
                helper.setText(R.id.name_text, item.getUser_like_info().getNick_name())
                        .setText(R.id.time_text, DateUtils.toChinaDate(item.getCreated_at()))
                        .setText(R.id.content_text, item.getContent());
            } else {
                helper.setImageDrawable(R.id.cover_image, null)
                        .setText(R.id.name_text, "")
                        .setText(R.id.time_text, "")
                        .setText(R.id.content_text, "");
            }
        }
    }
}
