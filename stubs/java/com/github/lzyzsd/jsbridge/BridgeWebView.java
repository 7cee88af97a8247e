// Stand-in for JsBridge's com.github.lzyzsd.jsbridge.BridgeWebView (the form with
// BaseJavascriptInterface): answers a page's call by its callback id through
// WebViewJavascriptBridge._handleMessageFromNative({responseId, responseData}).
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BridgeWebView extends WebView {
    private final Map<String, OnBridgeCallback> callbacks = new ConcurrentHashMap<>();
    private Gson gson = new Gson();

    /**
     * These constructors only call WebView's. The library's constructors also set up the view,
     * with its own web view client and JavaScript enabled, which this stub leaves to the caller.
     */
    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGson(Gson gson) {
        this.gson = gson;
    }

    public Map<String, OnBridgeCallback> getCallbacks() {
        return callbacks;
    }

    public void sendResponse(Object data, String callbackId) {
        JsonObject msg = new JsonObject();
        msg.addProperty("responseId", callbackId);
        msg.addProperty("responseData", data instanceof String ? (String) data : gson.toJson(data));
        String script = "WebViewJavascriptBridge._handleMessageFromNative(" + gson.toJson(msg.toString()) + ");";
        new Handler(Looper.getMainLooper()).post(() -> evaluateJavascript(script, null));
    }

    /** Object the page calls: send hands it data, response completes a callback by its id. */
    public abstract static class BaseJavascriptInterface {
        private final Map<String, OnBridgeCallback> callbacks;

        public BaseJavascriptInterface(Map<String, OnBridgeCallback> callbacks) {
            this.callbacks = callbacks;
        }

        @JavascriptInterface
        public abstract String send(String data);

        @JavascriptInterface
        public void response(String data, String responseId) {
            OnBridgeCallback callback = callbacks.remove(responseId);
            if (callback != null) callback.onCallBack(data);
        }
    }
}
