/*
 * Starts WeChat and Alipay payments and shows a bottom-sheet dialog for picking the channel. Both
 * pay methods first store the caller's listener in the single enum instance, so outcomes reach
 * whichever listener the latest call set. WeChat builds a PayReq from fields of the server's JSON
 * and sends it to the WeChat app. Alipay runs the blocking PayTask on a new thread and returns to
 * the UI thread to turn the result status into a listener call. The dialog reports the chosen
 * channel through OnPayChoseImpl, and its static reference lets hideDialog close it from
 * elsewhere.
 */
package com.hello.music.ui.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.hello.music.R;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.ValidateUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public enum PayHelper {
    INSTANCE;
    public static final int ALI_PAY = 0;
    public static final int WECHAT_PAY = 1;
    public static final int BALANCE_PAY = 2;
    /**
     * Overwritten on each weChatPay or aliPay call and read later by handlerResult on the UI
     * thread, so a new call made before an Alipay result arrives receives that result.
     */
    private PayListener mPayListener;

    /**
     * 调用微信支付
     */
    public void weChatPay(Activity activity, String msg, PayListener payListener) {
        // The listener is stored before validation so that the early failure below can report
        // through it.
        mPayListener = payListener;
        // When ValidateUtils rejects the appid from the JSON, the call ends with payFail("wechat",
        // ...) and nothing is sent to WeChat.
        if (!ValidateUtils.isValidate(GsonUtils.getStringFromJSON(msg, "appid"))) {
            mPayListener.payFail("wechat", "支付信息不可用");
            return;
        }
        final String wxAppId = GsonUtils.getStringFromJSON(msg, "appid");

        // The API object uses the appid taken from the payment JSON rather than a fixed value.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, wxAppId, false);
        PayReq request = new PayReq();
        request.appId = wxAppId;
        request.timeStamp = GsonUtils.getStringFromJSON(msg, "timestamp");
        request.prepayId = GsonUtils.getStringFromJSON(msg, "prepayid");
        request.nonceStr = GsonUtils.getStringFromJSON(msg, "noncestr");
        request.partnerId = GsonUtils.getStringFromJSON(msg, "partnerid");
        request.sign = GsonUtils.getStringFromJSON(msg, "sign");
        request.packageValue = GsonUtils.getStringFromJSON(msg, "package");
        // This method makes no success callback of its own; sendReq only hands the request to
        // WeChat.
        msgApi.sendReq(request);
    }

    /**
     * 调用支付宝支付
     */
    public void aliPay(final Activity activity, String orderInfo, PayListener payListener) {
        mPayListener = payListener;
        // payV2 blocks until the Alipay flow ends, so it runs on a fresh thread instead of the
        // caller's thread.
        final Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            PayResult payResult = new PayResult(result);
            String resultStatus = payResult.getResultStatus();
            // The status is handed back to the UI thread, so PayListener implementations receive
            // their calls there.
            activity.runOnUiThread(() -> handlerResult(resultStatus));
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Maps the Alipay status code in two steps: the string becomes an index 0 to 6 (or -1 for
     * anything else), then the index picks the callback. For example "6001" gives 4 and calls
     * payCancel("alipay"), while "8000", "6004" and any unknown code lead to no callback at all.
     */
    private void handlerResult(String resultStatus) {
        int type;
        switch (resultStatus) {
            case "9000":
                type = 0;
                break;
            case "8000":
                type = 1;
                break;
            case "4000":
                type = 2;
                break;
            case "5000":
                type = 3;
                break;
            case "6001":
                type = 4;
                break;
            case "6002":
                type = 5;
                break;
            case "6004":
                type = 6;
                break;
            default:
                type = -1;
                break;
        }

        switch (type) {
            case 0:
                mPayListener.paySuccess("alipay");
                break;
            case 1:
                break;
            case 2:
                mPayListener.payFail("alipay", "支付失败：4000");
                break;
            case 3:
                mPayListener.payFail("alipay", "重复请求支付");
                break;
            case 4:
                mPayListener.payCancel("alipay");
                break;
            case 5:
                mPayListener.payFail("alipay", "支付失败，网络连接失败，请检查您的网络连接");
                break;
            case 6:
                break;
            default:
                break;
        }
    }

    /*--------------------------------------弹出支付框------------------------------------------------*/
    static Dialog mBottomSheetDialog;

    public static void showPayVipDialog(Context context, String price, String message1, String message2, OnPayChoseImpl choseImpl) {
        // The AtomicBoolean is a mutable holder the lambdas can capture; it starts true, so
        // pressing the action button without touching either radio reports WECHAT_PAY.
        final AtomicBoolean wechatPay = new AtomicBoolean(true);
        mBottomSheetDialog = new Dialog(context, R.style.MaterialDialogSheet);
        View sheetView = View.inflate(context, R.layout.dialog_pay_sheet, null);
        final RadioButton wechatPayCheckBox = sheetView.findViewById(R.id.wechatPayCheckBox);
        final RadioButton aliPayCheckBox = sheetView.findViewById(R.id.aLiPayCheckBox);
        // Each listener unchecks the other button and records the choice, keeping at most one
        // channel checked.
        wechatPayCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                aliPayCheckBox.setChecked(false);
                wechatPay.set(true);
            }
        });
        aliPayCheckBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                wechatPayCheckBox.setChecked(false);
                wechatPay.set(false);
            }
        });

        TextView actionTv = sheetView.findViewById(R.id.payActionTv);
        actionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wechatPay.get()) {
                    choseImpl.onChoose(WECHAT_PAY);
                } else {
                    choseImpl.onChoose(2);
                }
            }
        });

        TextView priceTv = sheetView.findViewById(R.id.priceTv);
        priceTv.setText(price);
        TextView msgTv1 = sheetView.findViewById(R.id.payMessage1Tv);
        msgTv1.setText(message1);
        // An empty first message hides its line, while the second message line stays visible even
        // when empty.
        if (TextUtils.isEmpty(message1)){
            msgTv1.setVisibility(View.GONE);
        }
        TextView msgTv2 = sheetView.findViewById(R.id.payMessage2Tv);
        msgTv2.setText(message2);

        ImageView close = sheetView.findViewById(R.id.closeIv);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels through the static field, which holds the dialog from the most recent
                // showPayVipDialog call.
                mBottomSheetDialog.cancel();
            }
        });

        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.setCancelable(true);
        // Full width, wrapped height and bottom gravity make this plain Dialog sit as a bottom
        // sheet; the window is sized after setContentView.
        mBottomSheetDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
    }

    public interface OnPayChoseImpl {
        void onChoose(int type);
    }

    public interface DialogStringImpl {
        void onString(String msg);
    }

    /**
     * Does nothing when no dialog has ever been shown; otherwise cancels the most recently shown
     * one, even if it was already dismissed.
     */
    public static void hideDialog() {
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.cancel();
        }
    }

}
