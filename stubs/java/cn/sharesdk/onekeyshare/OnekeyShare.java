// Stand-in for the share SDK's cn.sharesdk.onekeyshare.OnekeyShare: lists the platforms; the one
// picked shares (and so fails, see Platform), and closing the list reports onCancel.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {
    private static final String[] NAMES = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME};
    private final Platform.ShareParams params = new Platform.ShareParams();
    private PlatformActionListener callback;

    /**
     * Does nothing here. In OnekeyShare, this call makes authorization go through a web page
     * instead of the platform's app.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String url) {
        params.setTitleUrl(url);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImageUrl(String url) {
        params.setImageUrl(url);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String url) {
        params.put("siteUrl", url);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        if (!(context instanceof Activity)) {
            if (callback != null) callback.onCancel(null, Platform.ACTION_SHARE);
            return;
        }
        boolean[] picked = {false};
        new AlertDialog.Builder(context)
                .setItems(NAMES, (d, which) -> {
                    picked[0] = true;
                    Platform p = ShareSDK.getPlatform(NAMES[which]);
                    p.setPlatformActionListener(callback);
                    p.share(params);
                })
                .setOnDismissListener(d -> {
                    if (!picked[0] && callback != null) callback.onCancel(null, Platform.ACTION_SHARE);
                })
                .show();
    }
}
