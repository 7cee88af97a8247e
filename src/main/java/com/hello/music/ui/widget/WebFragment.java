// Shows one web page; its host activity gets the page's progress, title and file requests.
package com.hello.music.ui.widget;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class WebFragment extends Fragment {
    private static final String PARAM_URL = "url";
    private WebView webView;

    /**
     * The URL travels in the arguments bundle, so it survives the system recreating the fragment.
     */
    public static WebFragment newInstance(String url) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh WebView is built each time the view is created, so page state lives only as long
        // as the view.
        webView = new WebView(requireContext());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new MyWebViewClient());
        // The host activity must implement OnWebViewChangeListener; otherwise this cast throws
        // ClassCastException when the view is created.
        webView.setWebChromeClient(new MyWebChromeClient((OnWebViewChangeListener) requireActivity()));
        String url = requireArguments().getString(PARAM_URL);
        // A null or empty URL leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return webView;
    }

    /** Goes one page back in the WebView's history; false when there is none. */
    public boolean goBack() {
        // Also returns false after onDestroyView has cleared webView, so callers fall back to
        // their own back handling.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // destroy releases the WebView's resources, and nulling the field lets goBack see that the
        // view is gone.
        webView.destroy();
        webView = null;
        super.onDestroyView();
    }

    public interface OnWebViewChangeListener {
        void onWebViewProgressChanged(int progress);

        void onWebViewTitleChanged(String title);

        void onWebChooseFile(ValueCallback<Uri[]> filePathCallback);

        void onWebChoosePhoto(ValueCallback<Uri[]> filePathCallback);
    }
}
