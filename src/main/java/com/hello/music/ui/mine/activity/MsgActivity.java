/*
 * Shared base for the per-category message list screens: it sets the list layout, the title bar
 * back button and the paging gestures, and it provides a delete request. Subclasses implement
 * requestMsgData, which gets true for a refresh from page 1 and false for a further page after
 * page has already been incremented. They also implement removeMsg, which receives the same object
 * passed to requestDelete once the server confirms the deletion.
 */
package com.hello.music.ui.mine.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hello.music.R;
import com.hello.music.databinding.ActivityMsgListBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Msg的基类
 */
public abstract class MsgActivity extends BaseActivity<ActivityMsgListBinding, BaseViewModel> {

    /**
     * Protected so that subclasses can read it when building their list requests; it starts at 1.
     */
    protected int page = 1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_msg_list;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        binding.msgRv.setLayoutManager(new LinearLayoutManager(this));
        binding.refreshLayout.setOnRefreshListener((refreshLayout) -> {
            page = 1;
            requestMsgData(true);
        });
        binding.refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            page++;
            requestMsgData(false);
        });
    }

    /**
     * Shows a loading dialog and posts the type and id. Only on success is removeMsg called with
     * the caller's msg object; on error the dialog closes and the item stays in the list.
     */
    protected void requestDelete(int type, int id, Object msg) {
        showDialog(getString(R.string.string_dialog_loading));
        HashMap<String, String> content = new HashMap<>();
        content.put("type", String.valueOf(type));
        content.put("id", String.valueOf(id));
        NetworkManager.INSTANCE.post(Apis.message_sys_delete, content, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                removeMsg(msg);
                dismissDialog();
            }

            @Override
            public void onError(int type, String message) {
                dismissDialog();
            }
        });
    }

    protected abstract void requestMsgData(boolean b);

    protected abstract void removeMsg(Object msg);
}
