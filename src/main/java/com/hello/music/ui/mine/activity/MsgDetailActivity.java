/*
 * Shows one system message's title, time and content, loaded by id. Callers start it through the
 * static startActivity, which puts the id in the intent. initParam reads the id back with 0 as the
 * default. initData then wires the back button and calls requestDetail, which fills the three text
 * views when the fetched message parses.
 */
package com.hello.music.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hello.music.R;
import com.hello.music.databinding.ActivityMsgDetailBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.mine.entity.MessageSystem;
import com.hello.music.utils.DateUtils;
import com.hello.music.utils.GsonUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class MsgDetailActivity extends BaseActivity<ActivityMsgDetailBinding, BaseViewModel> {

    private MessageSystem sysMsg;

    /**
     * Intent extra key shared by startActivity, which writes the id, and initParam, which reads
     * it.
     */
    private static final String PARAM_ID = "msg_id";

    private Integer id;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_msg_detail;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    public static void startActivity(Context context, Integer id) {
        Intent intent = new Intent(context, MsgDetailActivity.class);
        intent.putExtra(PARAM_ID, id);
        context.startActivity(intent);
    }

    @Override
    public void initParam() {
        super.initParam();
        // A missing extra yields 0, which requestDetail treats as no message to load.
        id = getIntent().getIntExtra(PARAM_ID, 0);
    }

    @Override
    public void initData() {
        super.initData();
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        requestDetail();
    }

    private void requestDetail() {
        // With id 0 no request is made, and the detail views keep their layout defaults.
        if (id == 0)
            return;
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        NetworkManager.INSTANCE.get(Apis.message_sys_detail, params, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                // The whole response body is parsed into MessageSystem, and a null result leaves
                // the screen unchanged.
                MessageSystem sysMsg = GsonUtils.jsonToBean(result, MessageSystem.class);
                if (sysMsg != null)
                    setMsgDetail(sysMsg);
            }

            @Override
            public void onError(int type, String message) {

            }
        });
    }

    private void setMsgDetail(MessageSystem systemMsg) {
        binding.titleText.setText(systemMsg.getTitle());
        // The created_at value goes through DateUtils.toChinaDate before it is displayed.
        binding.timeText.setText(DateUtils.toChinaDate(systemMsg.getCreated_at()));
        binding.contentText.setText(systemMsg.getContent());
    }
}
