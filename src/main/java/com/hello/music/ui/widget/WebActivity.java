// Shows a web page under a title bar: either a given title or, when asked, the page's own title.
package com.hello.music.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.hello.music.R;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * Hosts a WebFragment, which casts its activity to OnWebViewChangeListener, so this class must
 * keep implementing it. The page's progress, title and file-picker requests arrive through those
 * methods.
 */
public class WebActivity extends AppCompatActivity implements WebFragment.OnWebViewChangeListener {
    private static final String PARAM_URL = "url";
    private static final String PARAM_TITLE = "title";
    private static final String PARAM_WEB_TITLE = "webTitle";
    private static final int REQUEST_CHOOSE = 100;

    private TitleBar titleBar;
    private ProgressBar progressBar;
    private WebFragment webFragment;
    /**
     * At most one file request waits here between choose and onActivityResult.
     */
    private ValueCallback<Uri[]> chooseCallback;

    /** webTitle: show the page's own title in the title bar. */
    public static void launch(Context context, String url, boolean webTitle) {
        // Sets no title extra, so the bar starts with a null title until the page reports its own.
        start(context, new Intent(context, WebActivity.class).putExtra(PARAM_URL, url).putExtra(PARAM_WEB_TITLE, webTitle));
    }

    public static void launch(Context context, String url, String title) {
        // Sets no webTitle extra, so onWebViewTitleChanged reads false and the given title stays.
        start(context, new Intent(context, WebActivity.class).putExtra(PARAM_URL, url).putExtra(PARAM_TITLE, title));
    }

    private static void start(Context context, Intent intent) {
        // A context that is not an activity, such as the application, needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle(getIntent().getStringExtra(PARAM_TITLE));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                onBackPressed();
            }
        });
        progressBar = findViewById(R.id.progressBar);
        // After recreation the fragment manager has already restored the fragment. Adding a new
        // one only when none is found keeps a single page and its history.
        webFragment = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.webContainer);
        if (webFragment == null) {
            webFragment = WebFragment.newInstance(getIntent().getStringExtra(PARAM_URL));
            getSupportFragmentManager().beginTransaction().add(R.id.webContainer, webFragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first and leaves the screen only when goBack reports none
        // left.
        if (!webFragment.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onWebViewProgressChanged(int progress) {
        progressBar.setProgress(progress);
        // The bar is hidden once loading reaches 100 and shown again when a lower value arrives.
        progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onWebViewTitleChanged(String title) {
        if (getIntent().getBooleanExtra(PARAM_WEB_TITLE, false)) {
            titleBar.setTitle(title);
        }
    }

    @Override
    public void onWebChooseFile(ValueCallback<Uri[]> filePathCallback) {
        choose(filePathCallback, "*/*");
    }

    @Override
    public void onWebChoosePhoto(ValueCallback<Uri[]> filePathCallback) {
        choose(filePathCallback, "image/*");
    }

    private void choose(ValueCallback<Uri[]> callback, String type) {
        // A new request answers a still-pending one with null, which the WebView takes as
        // cancelled, instead of leaving it unanswered.
        if (chooseCallback != null) {
            chooseCallback.onReceiveValue(null);
        }
        chooseCallback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(type);
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for REQUEST_CHOOSE with a waiting callback are handled. parseResult gives
        // null on cancel, and clearing the field stops choose from answering the same callback a
        // second time.
        if (requestCode == REQUEST_CHOOSE && chooseCallback != null) {
            chooseCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            chooseCallback = null;
        }
    }
}
