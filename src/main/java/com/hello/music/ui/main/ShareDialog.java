// Bottom sheet listing the share targets; a tap hands the content to ShareHelper for that target.
// With a post id, a share that succeeded is also counted on the server.
package com.hello.music.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.hello.music.R;
import com.hello.music.net.Apis;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.sharesdk.ShareHelper;
import com.hello.music.sharesdk.bean.ShareBean;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * Opened through share, which stores the content and calls show; onCreate wires the buttons on
 * first show.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    /**
     * Null for a plain share; when set, a successful share is posted to the server.
     */
    private String id;
    private ShareBean shareBean;

    public ShareDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Shares with no post id, so nothing is counted.
     */
    public void share(String title, String text, String imageUrl, String linkUrl) {
        share(null, title, text, imageUrl, linkUrl);
    }

    /**
     * Fields are set before show, so onClick uses this call's content; calling again on the same
     * dialog replaces the earlier content.
     */
    public void share(String id, String title, String text, String imageUrl, String linkUrl) {
        this.id = id;
        shareBean = new ShareBean(title, text, imageUrl, linkUrl);
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width, with the height fitting the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each id must exist in dialog_share, otherwise findViewById returns null and
        // setOnClickListener throws.
        for (int viewId : new int[]{R.id.share_wechat, R.id.share_moments, R.id.share_qq, R.id.share_qzone,
                R.id.share_weibo, R.id.share_cancel}) {
            findViewById(viewId).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Every tap closes the sheet first, cancel included, before any share starts.
        dismiss();
        int viewId = v.getId();
        if (viewId == R.id.share_cancel) {
            return;
        }
        // Shows the outcome as ShareHelper does; only a share that succeeded is counted.
        PlatformActionListener listener = ShareHelper.INSTANCE.new ShareListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                // Calling super keeps ShareHelper's own handling of the outcome before the count
                // is posted.
                super.onComplete(platform, action, result);
                if (id != null) {
                    HashMap<String, String> params = new HashMap<>(1);
                    params.put("id", id);
                    // The count request's result is ignored either way, so a failed count is not
                    // retried and the user sees nothing.
                    NetworkManager.INSTANCE.post(Apis.community_post_share, params, new OnRequestCallBack() {
                        @Override
                        public void onError(int code, String result) {
                        }

                        @Override
                        public void onOk(String result) {
                        }
                    });
                }
            }
        };
        // Each platform button maps to its own ShareHelper call, all given the same listener.
        if (viewId == R.id.share_wechat) {
            ShareHelper.INSTANCE.shareToWeChat(getContext(), shareBean, listener);
        } else if (viewId == R.id.share_moments) {
            ShareHelper.INSTANCE.shareToWeChatMoments(getContext(), shareBean, listener);
        } else if (viewId == R.id.share_qq) {
            ShareHelper.INSTANCE.shareToQQ(getContext(), shareBean, listener);
        } else if (viewId == R.id.share_qzone) {
            ShareHelper.INSTANCE.shareToQZone(getContext(), shareBean, listener);
        } else {
            // The else branch handles share_weibo, the only id left after cancel returned; this
            // call takes no Context.
            ShareHelper.INSTANCE.shareToSinaWeibo(shareBean, listener);
        }
    }
}
