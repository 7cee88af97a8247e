/*
 * Exposes methods that page JavaScript can call on the bridge WebView. Each one logs the call and
 * forwards its arguments to an OnJsBridgeListener, which the host supplies through the
 * two-argument constructor. Three pay entry points all route to the same onPay, and send answers
 * with a fixed string.
 */
package com.hello.music.ui.keyboard;

import android.webkit.JavascriptInterface;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.OnBridgeCallback;
import com.hello.music.utils.LogUtil;

import java.util.Map;

public class MainJavascriptInterface extends BridgeWebView.BaseJavascriptInterface {

    private OnJsBridgeListener listener;

    /**
     * Leaves listener unset, while every bridged method below calls it, so pages that invoke them
     * need the two-argument form.
     */
    public MainJavascriptInterface(Map<String, OnBridgeCallback> callbacks) {
        super(callbacks);
    }

    public MainJavascriptInterface(Map<String, OnBridgeCallback> callbacks, OnJsBridgeListener listener) {
        super(callbacks);
        this.listener = listener;
    }

    @Deprecated
    @JavascriptInterface
    public void getToken(String name, String t) {
        LogUtil.i("MainJavascriptInterface", "getToken");
        listener.getToken(t);
    }

    /**
     * Returns the same text whatever data the page sends.
     */
    @Override
    public String send(String data) {
        return "it is default response";
    }

    @JavascriptInterface
    public void logAgain(String name, String x) {
        LogUtil.i("MainJavascriptInterface", "logAgain");
        listener.logAgain(x);
    }

    @JavascriptInterface
    public void openPhoto(String name, String x) {
        LogUtil.i("MainJavascriptInterface", name);
        listener.openPhoto(name, x);
    }

    @JavascriptInterface
    public void shareProducts(String name, String x) {
        LogUtil.i("MainJavascriptInterface", name);
        listener.shareProducts(name, x);
    }

    /**
     * buyNowPay, orderPay and cartPay all call onPay with the same two arguments, so the listener
     * cannot tell which one was invoked except from the payload.
     */
    @JavascriptInterface
    public void buyNowPay(String name, String x) {
        LogUtil.i("MainJavascriptInterface", name);
        listener.onPay(name, x);
    }

    @JavascriptInterface
    public void orderPay(String name, String x) {
        LogUtil.i("MainJavascriptInterface", "orderPay data:" + name);
        listener.onPay(name, x);
    }

    @JavascriptInterface
    public void cartPay(String name, String x) {
        LogUtil.i("MainJavascriptInterface", name);
        listener.onPay(name, x);
    }

    /**
     * Forwards both arguments to onCall.
     */
    @JavascriptInterface
    public void callUp(String name, String x) {
        LogUtil.i("MainJavascriptInterface", name);
        listener.onCall(name, x);
    }

    /**
     * Both arguments are dropped; the listener only receives the request to go back.
     */
    @JavascriptInterface
    public void goBack(String name, String x) {
        LogUtil.i("MainJavascriptInterface", "goBack");
        listener.goBack();
    }
}
