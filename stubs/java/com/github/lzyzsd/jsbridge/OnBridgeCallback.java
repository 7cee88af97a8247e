// Stand-in for JsBridge's com.github.lzyzsd.jsbridge.OnBridgeCallback: receives the page's answer.
package com.github.lzyzsd.jsbridge;

public interface OnBridgeCallback {
    void onCallBack(String data);
}
