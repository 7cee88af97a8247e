/*
 * Lists system messages in a paged, refreshable list built on MsgActivity, using its page counter,
 * binding and requestDelete. initViewObservable sets the title, item spacing and adapter, adds
 * tap-to-open and tap-to-delete handlers, then starts a delayed automatic refresh. requestMsgData
 * loads ten messages for the current page and replaces or appends them depending on toLatest.
 * removeMsg takes a deleted message out of the list.
 */
package com.hello.music.ui.mine.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.hello.music.R;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.mine.entity.MessageSystem;
import com.hello.music.utils.DateUtils;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.LogUtil;
import com.hello.music.utils.UIUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * 系统消息
 */
public class SysMsgActivity extends MsgActivity {
    /**
     * Created in initViewObservable. requestMsgData and removeMsg both use it, so they depend on
     * that setup having run.
     */
    private MsgAdapter msgAdapter;

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        binding.titleBar.setTitle(R.string.message_string_2);
        binding.msgRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Converted from 16dp once per decoration, so every item gets the same pixel inset.
            private final int padding = UIUtil.dp2px(SysMsgActivity.this, 16.0f);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Left, right and top are padded while bottom stays 0, so the gap between two rows
                // is a single 16dp top inset.
                outRect.left = padding;
                outRect.right = padding;
                outRect.top = padding;
            }
        });
        msgAdapter = new MsgAdapter();

        msgAdapter.setOnItemClickListener((adapter, view, position) -> {
            MessageSystem item = msgAdapter.getItem(position);
            if (item != null) {
                //查看详细
                MsgDetailActivity.startActivity(this, Integer.valueOf(item.getId()));
            }
        });

        // Registers the delete view for child clicks; without this, the child click listener below
        // is not called for taps on it.
        msgAdapter.addChildClickViewIds(R.id.delete_view);
        msgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MessageSystem item = msgAdapter.getItem(position);
            if (item != null) {
                //删除
                requestDelete(1, item.getId(), item);
            }
        });

        binding.msgRv.setAdapter(msgAdapter);
        // Starts the first load by triggering the refresh layout after 300 ms rather than calling
        // requestMsgData directly.
        binding.refreshLayout.autoRefresh(300);
    }

    @Override
    protected void requestMsgData(boolean toLatest) {
        HashMap<String, String> paramsMap = new HashMap<>();
        // The page value is inherited and only read here, so whoever calls this must already have
        // set it to the page wanted.
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("limit", "10");

        NetworkManager.INSTANCE.get(Apis.message_sys_list, paramsMap, new OnRequestCallBack() {
            @Override
            public void onOk(String data) {
                String jsonString = GsonUtils.getStringFromJSON(data, "data");
                LogUtil.i("SysMsgActivity", jsonString);
                Type type = new TypeToken<List<MessageSystem>>() {
                }.getType();
                List<MessageSystem> temp = GsonUtils.jsonToBeanList(jsonString, type);

                // When toLatest is true, the list is replaced and the refresh animation ends. When
                // it is false, the messages are appended and the load-more indicator ends.
                if (toLatest) {
                    //刷新
                    msgAdapter.setNewInstance(temp);
                    binding.refreshLayout.finishRefresh();
                } else {
                    msgAdapter.addData(temp);
                    binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(int code, String errorData) {
                if (toLatest) {
                    binding.refreshLayout.finishRefresh(false);
                } else {
                    page--;
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    @Override
    protected void removeMsg(Object msg) {
        // Only MessageSystem items are removed; any other object passed in is ignored.
        if (msg instanceof MessageSystem) {
            msgAdapter.remove((MessageSystem) msg);
        }
    }

    /**
     * Static, so it holds no reference to the activity. Each row shows the message title, its
     * formatted creation time and its content.
     */
    private static class MsgAdapter extends BaseQuickAdapter<MessageSystem, BaseViewHolder> {
        public MsgAdapter() {
            super(R.layout.item_sys_msg);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, MessageSystem messageSystem) {
            baseViewHolder.setText(R.id.title_text, messageSystem.getTitle())
                    .setText(R.id.time_text, DateUtils.toChinaDate(messageSystem.getCreated_at()))
                    .setText(R.id.content_text, messageSystem.getContent());
        }
    }
}
