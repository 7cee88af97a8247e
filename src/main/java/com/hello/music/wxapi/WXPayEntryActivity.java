/*
 * WeChat hands the outcome of a payment that PayHelper sent to this activity (the SDK requires the
 * name <package>.wxapi.WXPayEntryActivity). It reads the response through the SDK, posts it as a
 * WechatPayEvent for the pay screens ("ok", "error", or "cancel"), and closes.
 */
package com.hello.music.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.hello.music.ui.pay.event.WechatPayEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PayHelper takes the app id from each payment's JSON; reading a response needs none.
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String status = resp.errCode == BaseResp.ErrCode.ERR_OK ? "ok"
                    : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "cancel" : "error";
            EventBus.getDefault().post(new WechatPayEvent(status));
        }
    }
}
