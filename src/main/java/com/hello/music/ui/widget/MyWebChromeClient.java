// Passes a page's progress, title and file-input requests to the screen hosting the WebView.
package com.hello.music.ui.widget;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Forwards callbacks only; all handling belongs to the listener.
 */
public class MyWebChromeClient extends WebChromeClient {
    /**
     * Not null-checked; every callback calls it directly, so a null listener throws on the first
     * page event.
     */
    private final WebFragment.OnWebViewChangeListener listener;

    public MyWebChromeClient(WebFragment.OnWebViewChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Progress is 0 to 100, as WebView reports it.
        listener.onWebViewProgressChanged(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        listener.onWebViewTitleChanged(title);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // May be null or empty when the page's file input sets no accept attribute.
        String[] types = fileChooserParams.getAcceptTypes();
        if (types != null && types.length > 0 && types[0].startsWith("image/")) {
            listener.onWebChoosePhoto(filePathCallback);
        } else {
            listener.onWebChooseFile(filePathCallback);
        }
        // True tells WebView the app owns filePathCallback, so the listener has to call
        // onReceiveValue, even with null on cancel, or later file inputs stop working.
        return true;
    }
}
