/*
 * Lists examine messages page by page and lets each row be deleted, building on MsgActivity for
 * the refresh layout, the page counter and the delete request. initViewObservable sets the title,
 * adds 16 dp spacing around the rows, attaches the adapter and starts the first refresh.
 * requestMsgData fetches one page of up to ten rows and, depending on reset, replaces the list or
 * appends to it. removeMsg takes a single MessageExamine off the list. Each row shows one of two
 * status strings, chosen from the item's type_status.
 */
package com.hello.music.ui.mine.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.hello.music.R;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.mine.entity.MessageExamine;
import com.hello.music.utils.DateUtils;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.LogUtil;
import com.hello.music.utils.UIUtil;

import java.util.HashMap;
import java.util.List;

public class ExamineMsgActivity extends MsgActivity {

    private MsgAdapter msgAdapter;

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        binding.titleBar.setTitle(R.string.message_string_6);

        binding.msgRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Computed once when the decoration is built: 16 dp turned into pixels for this
            // activity's display.
            private final int padding = UIUtil.dp2px(ExamineMsgActivity.this, 16.0F);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = padding;
                outRect.right = padding;
                // No bottom offset is set, so the gap between two rows is the lower row's 16 dp
                // top offset, and nothing is added below the last row.
                outRect.top = padding;
            }
        });

        msgAdapter = new MsgAdapter();
        msgAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
        msgAdapter.addChildClickViewIds(R.id.delete_view);
        msgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MessageExamine item = msgAdapter.getItem(position);
            // A null item ends the handler without sending a delete.
            if (item == null) {
                return;
            }

            // 5 is the first argument this screen passes; the follow, like and comment screens
            // pass 2, 3 and 4.
            requestDelete(5, item.getId(), item);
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
        NetworkManager.INSTANCE.get(Apis.message_examine_list, params, new OnRequestCallBack() {
            @Override
            public void onOk(@Nullable String response) {
                String data = GsonUtils.getStringFromJSON(response, "data");
                LogUtil.i("SysMsgActivity", data);
                // The TypeToken subclass keeps the element type so Gson builds MessageExamine
                // objects.
                List<MessageExamine> list = GsonUtils.jsonToBeanList(data, new TypeToken<List<MessageExamine>>() {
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
        if (obj instanceof MessageExamine) {
            msgAdapter.remove((MessageExamine) obj);
        }
    }

    private static class MsgAdapter extends BaseQuickAdapter<MessageExamine, BaseViewHolder> {

        public MsgAdapter() {
            super(R.layout.item_examine_msg);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MessageExamine item) {
            // A type_status of exactly 2 shows the success string; any other value, such as 1 or
            // 3, shows the fail string. setText is given a string resource id here, not text.
            helper.setText(R.id.title_text, (item.getType_status() == 2 ? R.string.string_msg_examine_status_success : R.string.string_msg_examine_status_fail))
                    .setText(R.id.time_text, DateUtils.toChinaDate(item.getCreated_at()))
                    .setText(R.id.content_text, item.getContent());

        }
    }
}
