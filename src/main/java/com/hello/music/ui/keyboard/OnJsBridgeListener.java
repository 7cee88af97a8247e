/*
 * Receives the page calls forwarded by MainJavascriptInterface, one method per bridged action.
 */
package com.hello.music.ui.keyboard;

public interface OnJsBridgeListener {

    void getToken(String t);

    void onPay(String x, String t);

    void logAgain(String x);

    void onCall(String x, String t);

    void goBack();

    void openPhoto(String url, String x);

    void shareProducts(String name, String x);

}
