/*
 * Lists follow messages page by page and lets each row be deleted, building on MsgActivity for the
 * refresh layout, the page counter and the delete request. initViewObservable sets the title and
 * the adapter, then starts the first refresh. requestMsgData fetches one page of up to ten rows
 * and, depending on reset, replaces the list or appends to it. removeMsg takes a single
 * MessageFollow off the list.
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
import com.hello.music.ui.mine.entity.MessageFollow;
import com.hello.music.utils.DateUtils;
import com.hello.music.utils.GlideHelper;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.LogUtil;

import java.util.HashMap;
import java.util.List;

public class FollowMsgActivity extends MsgActivity {

    private MsgAdapter msgAdapter;

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        binding.titleBar.setTitle(R.string.message_string_3);

        msgAdapter = new MsgAdapter();
        msgAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        // Only taps on the delete view reach the child click listener below.
        msgAdapter.addChildClickViewIds(R.id.delete_view);
        msgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MessageFollow item = msgAdapter.getItem(position);
            // A null item ends the handler without sending a delete.
            if (item == null) {
                return;
            }

            // 2 is the first argument this screen passes; the like, comment and examine screens
            // pass 3, 4 and 5. The item itself is passed along with its id.
            requestDelete(2, item.getId(), item);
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
        NetworkManager.INSTANCE.get(Apis.message_follow_list, params, new OnRequestCallBack() {
            @Override
            public void onOk(@Nullable String response) {
                String data = GsonUtils.getStringFromJSON(response, "data");
                LogUtil.i("SysMsgActivity", data);
                // The TypeToken subclass keeps the element type so Gson builds MessageFollow
                // objects instead of generic maps.
                List<MessageFollow> list = GsonUtils.jsonToBeanList(data, new TypeToken<List<MessageFollow>>() {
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
        if (obj instanceof MessageFollow) {
            msgAdapter.remove((MessageFollow) obj);
        }
    }

    private static class MsgAdapter extends BaseQuickAdapter<MessageFollow, BaseViewHolder> {

        public MsgAdapter() {
            super(R.layout.item_follow_msg);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MessageFollow item) {
            // Rows with no follower info get their avatar and text cleared in this method.
            if (item.getUser_follow_info() != null) {
                ImageView iv = helper.getView(R.id.cover_image);
                GlideHelper.INSTANCE.loadCircleImage(iv, item.getUser_follow_info().getHead_portrait_url());
                // The time line joins the date, a space and the followed string; follow rows set
                // no content text.
                helper.setText(R.id.name_text, item.getUser_follow_info().getNick_name())
                        .setText(R.id.time_text, DateUtils.toChinaDate(item.getCreated_at()) + " " + getContext().getString(R.string.string_msg_followed));
            } else {
                helper.setImageDrawable(R.id.cover_image, null)
                        .setText(R.id.name_text, "")
                        .setText(R.id.time_text, "");
            }
        }
    }
}
