/*
 * Hosts a JavaScript-enabled BridgeWebView that loads the URL given to start(), and serves the
 * page's requests through the OnJsBridgeListener methods and a small "android" interface. Requests
 * that expect an answer get it through webView.sendResponse with the callbackId they came with.
 * That answer is the login token, the show_url of an uploaded image, or a JSON pay result. Photo
 * requests run from a bottom sheet through PictureSelector into upload(), which keeps the shared
 * loading dialog up until the upload ends. Pay requests are parsed from JSON and routed by type to
 * WeChat or Alipay via PayHelper.
 */
package com.hello.music.ui.keyboard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.hello.music.R;
import com.hello.music.app.UserBean;
import com.hello.music.app.UserHelper;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnUpLoadCallBack;
import com.hello.music.net.Apis;
import com.hello.music.net.MarketApis;
import com.hello.music.sharesdk.ShareHelper;
import com.hello.music.sharesdk.bean.ShareBean;
import com.hello.music.ui.keyboard.entity.PayResultBean;
import com.hello.music.ui.keyboard.entity.PaymentBean;
import com.hello.music.ui.keyboard.entity.ShareWayBean;
import com.hello.music.ui.login.LoginActivity;
import com.hello.music.ui.main.entity.LogoutEvent;
import com.hello.music.ui.mine.activity.PayResultActivity;
import com.hello.music.ui.pay.PayHelper;
import com.hello.music.ui.pay.PayListener;
import com.hello.music.ui.widget.MyWebChromeClient;
import com.hello.music.ui.widget.MyWebViewClient;
import com.hello.music.ui.widget.WebFragment;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.LogUtil;
import com.hello.music.utils.UIUtil;
import com.hello.music.utils.picture.GlideEngine;
import com.hello.music.utils.picture.ImageFileCompressEngine;
import com.hello.music.utils.picture.ImageFileCropEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.File;
import java.util.ArrayList;

import me.goldze.mvvmhabit.utils.MaterialDialogUtils;

import org.greenrobot.eventbus.EventBus;

public class BridgeWebActivity extends AppCompatActivity implements WebFragment.OnWebViewChangeListener, OnJsBridgeListener {

    /**
     * Shared by setup and every bridge callback; all replies to the page go through it, so
     * initWebView must assign it before any page is loaded.
     */
    private BridgeWebView webView;
    /**
     * Loading dialog reused across uploads by showDialog and dismissDialog; null until the first
     * showDialog call.
     */
    private MaterialDialog dialog;

    /**
     * Extra key written by start() and read back in initData().
     */
    private static final String PARAM_URL = "url";

    public static void start(Context context, String url) {
        Intent starter = new Intent(context, BridgeWebActivity.class);
        starter.putExtra(PARAM_URL, url);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must hold a BridgeWebView with id webView, since initWebView casts the found
        // view to that type.
        setContentView(R.layout.activity_bride_web);
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();

        // Order matters: initData calls loadUrl on the view that initWebView assigns and
        // configures, so swapping these calls would hit a null webView.
        initWebView();
        initData();
    }

    private void initWebView() {
        webView = (BridgeWebView) findViewById(R.id.webView);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient(this));
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSavePassword(false);
        // Keeps the default user agent and appends a suffix, so a page sees "<default agent>;
        // MYAPP" and can check for the marker.
        String ua = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(ua + "; MYAPP");
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 开启 database storage API 功能
        webView.getSettings().setDatabaseEnabled(true);
        // getDir creates the private "database" directory if it is absent; its path is used only
        // as the geolocation database path below.
        String cacheDirPath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setGeolocationDatabasePath(cacheDirPath);
        // 开启 DOM storage API 功能
        webView.getSettings().setDomStorageEnabled(true);

        webView.setGson(new Gson());
        // Both interfaces are added before initData loads a page, because a WebView exposes added
        // objects only to pages loaded afterwards; the page reaches this one as
        // window.WebViewJavascriptBridge and the next as window.android.
        webView.addJavascriptInterface(new MainJavascriptInterface(webView.getCallbacks(), this), "WebViewJavascriptBridge");
        webView.addJavascriptInterface(new AndroidJs(), "android");
    }

    private void initData() {
        // A missing or empty extra loads nothing and leaves the view blank.
        String url = getIntent().getStringExtra(PARAM_URL);
        if (!TextUtils.isEmpty(url)) {
            LogUtil.i(BridgeWebActivity.class.getSimpleName(), "url:" + url);
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The WebFragment listener callbacks for progress, title and file choosing are not acted on
     * here.
     */
    @Override
    public void onWebViewProgressChanged(int progress) {

    }

    @Override
    public void onWebViewTitleChanged(String title) {

    }

    @Override
    public void onWebChooseFile(ValueCallback<Uri[]> filePathCallbackLollipop) {

    }

    @Override
    public void onWebChoosePhoto(ValueCallback<Uri[]> filePathCallbackLollipop) {

    }

    /**
     * Closes the whole screen instead of stepping back in web history.
     */
    @Override
    public void goBack() {
        finish();
    }

    /**
     * Answers with the stored token, or with an empty string when no one is logged in, so the page
     * gets a reply either way.
     */
    @Override
    public void getToken(final String callbackId) {
        if (UserHelper.isLogin()) {
            UserBean userBean = UserHelper.getUser();
            webView.sendResponse(userBean.getToken(), callbackId);
        } else {
            webView.sendResponse("", callbackId);
        }
    }

    /**
     * Clears the login, broadcasts the logout, opens the login screen and closes this one; the
     * page's callback gets no reply.
     */
    @Override
    public void logAgain(final String callbackId) {
        UserHelper.loginOut();
        // 退出
        EventBus.getDefault().postSticky(new LogoutEvent());
        startActivity(new Intent(BridgeWebActivity.this, LoginActivity.class));
        finish();
    }


    @Override
    public void openPhoto(final String tag, final String callbackId) {
        // One 16 dp margin, converted to pixels, on all four sides of the sheet.
        int px = UIUtil.dp2px(this, 16);

        ViewHolder holder = new ViewHolder(R.layout.layout_pulish_choose);
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.BOTTOM)
                .setContentHolder(holder)
                .setMargin(px, px, px, px)
                .setContentBackgroundResource(R.drawable.shape_f8f8f8_radius_18)
                .setOnClickListener((dialog12, view) -> {
                    // Cancel only closes the sheet; menu1 opens the camera; any other clicked view
                    // falls through to the gallery.
                    if (view.getId() == R.id.cancel) {
                        dialog12.dismiss();
                    } else if (view.getId() == R.id.menu1) {
                        dialog12.dismiss();
                        // 相机
                        PictureSelector.create(BridgeWebActivity.this)
                                .openCamera(SelectMimeType.ofImage())
                                .setCropEngine(new ImageFileCropEngine(this))
                                .setCompressEngine(new ImageFileCompressEngine())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // The callbackId captured from openPhoto ties the uploaded
                                        // image's URL to the same page request; cancelling the
                                        // picker sends no reply.
                                        upload(callbackId, result);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    } else {
                        dialog12.dismiss();
                        // 相册
                        PictureSelector.create(BridgeWebActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setCropEngine(new ImageFileCropEngine(this))
                                .setCompressEngine(new ImageFileCompressEngine())
                                .setMaxSelectNum(1)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        upload(callbackId, result);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                })
                .create();
        // A page calls this on the WebView's JavaBridge thread; the sheet is shown on the UI thread.
        runOnUiThread(dialog::show);
    }

    @Override
    public void shareProducts(String data, final String callbackId) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        ShareWayBean shareWay = gson.fromJson(data, ShareWayBean.class);
        String shareUrl = String.format(MarketApis.shareUrl, shareWay.goods_id);
        LogUtil.i(BridgeWebActivity.class.getSimpleName(), shareUrl);

        ShareBean share = new ShareBean(shareWay.goods_name, getString(R.string.share_goods_content), "", shareUrl);
        // A type other than the four listed shares nothing, and no reply goes back to the page in
        // any case.
        switch (shareWay.type) {
            case "weixin":
                ShareHelper.INSTANCE.shareToWeChat(this, share);
                break;
            case "qq":
                ShareHelper.INSTANCE.shareToQQ(this, share);
                break;
            case "pyq":
                ShareHelper.INSTANCE.shareToWeChatMoments(this, share);
                break;
            case "wb":
                ShareHelper.INSTANCE.shareToSinaWeibo(share);
                break;
        }
    }

    @Override
    public void onPay(String data, final String callbackId) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();

        final PaymentBean payment = gson.fromJson(data, PaymentBean.class);
        // Only "weixin" and "zfb" start a payment; any other type does nothing and the callback is
        // left unanswered.
        if (payment.type.equals("weixin")) {
            onWechatPay(payment, callbackId);
        } else if (payment.type.equals("zfb")) {
            onAliPay(payment, callbackId);
        }
    }

    @Override
    public void onCall(final String data, String callbackId) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        // The number is used as sent, so data "123456" opens the dialer with tel:123456 filled in;
        // ACTION_DIAL does not place the call itself.
        dialIntent.setData(Uri.parse("tel:" + data));
        startActivity(dialIntent);
    }

    /**
     * Uploads the first picked image and answers the page with the show_url field of the server's
     * JSON response; the loading dialog opens first and closes on success or error, but an error
     * sends no reply.
     */
    final void upload(String callbackId, ArrayList<LocalMedia> result) {
        showDialog(getString(R.string.string_dialog_loading));

        String url = Apis.uploadImage;
        OnUpLoadCallBack callBack = new OnUpLoadCallBack() {
            @Override
            public void upProgress(int progress) {

            }

            @Override
            public void onOk(String response) {
                String show_url = GsonUtils.getStringFromJSON(response, "show_url");
                webView.sendResponse(show_url, callbackId);
                // 关闭loading
                dismissDialog();
            }

            @Override
            public void onError(int code, String msg) {
                // 关闭loading
                dismissDialog();
            }
        };
        // Sends the cropped file from getCutPath; both pickers set a crop engine, and only the
        // first result is read.
        NetworkManager.INSTANCE.upLoadFile(url, "upload", new File(result.get(0).getCutPath()), callBack);
    }

    /**
     * Serializes pay_info back to JSON for the WeChat call; on success or failure it hides the pay
     * dialog, opens the result screen with the outcome as its last flag, and replies with a
     * PayResultBean carrying that outcome and the order id. Cancelling does nothing.
     */
    private void onWechatPay(final PaymentBean payment, final String callbackId) {
        PayHelper.INSTANCE.weChatPay(this, new GsonBuilder().create().toJson(payment.form.pay_info), new PayListener() {
            @Override
            public void payStart(String msg, String orderId) {

            }

            @Override
            public void paySuccess(String orderId) {
                PayHelper.hideDialog();

                PayResultActivity.startActivity(BridgeWebActivity.this, false, true);

                // The reply uses the order id from the parsed request, not the one the listener
                // passes in.
                webView.sendResponse(new GsonBuilder().create().toJson(new PayResultBean(true, payment.form.order_id)), callbackId);
            }

            @Override
            public void payFail(String orderId, String msg) {
                PayHelper.hideDialog();

                PayResultActivity.startActivity(BridgeWebActivity.this, false, false);

                webView.sendResponse(new GsonBuilder().create().toJson(new PayResultBean(false, payment.form.order_id)), callbackId);
            }

            @Override
            public void payCancel(String orderId) {

            }
        });
    }


    /**
     * Same reply shape as the WeChat path, but it passes pay_info.body as it is and opens no
     * result screen.
     */
    private void onAliPay(final PaymentBean payment, final String callbackId) {
        PayHelper.INSTANCE.aliPay(this, payment.form.pay_info.body, new PayListener() {
            @Override
            public void payStart(String msg, String orderId) {

            }

            @Override
            public void paySuccess(String orderId) {
                PayHelper.hideDialog();

                webView.sendResponse(new GsonBuilder().create().toJson(new PayResultBean(true, payment.form.order_id)), callbackId);
            }

            @Override
            public void payFail(String orderId, String msg) {
                PayHelper.hideDialog();

                webView.sendResponse(new GsonBuilder().create().toJson(new PayResultBean(false, payment.form.order_id)), callbackId);
            }

            @Override
            public void payCancel(String orderId) {

            }
        });

    }

    /**
     * Synchronous counterpart of getToken for window.android: the value goes straight back to the
     * calling script instead of through a callbackId, and is "" when no one is logged in.
     */
    public class AndroidJs {
        @JavascriptInterface
        public String getToken() {
            Log.i("JavascriptInterface", "getToken");
            if (UserHelper.isLogin()) {
                UserBean userBean = UserHelper.getUser();
                return userBean.getToken();
            }

            return "";
        }
    }

    /**
     * The first call builds an indeterminate progress dialog; later calls rebuild from the
     * previous dialog's builder with the new title and show the new one.
     */
    public void showDialog(String msg) {
        if (dialog != null) {
            dialog = dialog.getBuilder().title(msg).build();
            dialog.show();
        } else {
            dialog = MaterialDialogUtils.showIndeterminateProgressDialog(this, msg, true).show();
        }
    }

    /**
     * Does nothing when no dialog was ever shown or it is already hidden, so calling it twice has
     * no further effect.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
