// Stand-in for the share SDK's cn.sharesdk.framework.Platform: no platform client or account is
// reachable, so sign-in (showUser) and share report onError to the listener on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Unlike ShareSDK, sign-in and share here never reach a platform. They only post onError to the
 * main thread, and only when a listener is set. isAuthValid is fixed at false, and removeAccount
 * and SSOSetting do nothing.
 */
public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void SSOSetting(boolean disabled) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR, "sign-in");
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE, "share of " + params.get("title"));
    }

    private void fail(int action, String what) {
        PlatformActionListener l = listener;
        Throwable t = new IllegalStateException(what + " failed: no " + name + " client on this device");
        if (l != null) MAIN.post(() -> l.onError(this, action, t));
    }

    public static class ShareParams extends HashMap<String, Object> {
        public void setShareType(int type) {
            put("shareType", type);
        }

        public void setTitle(String title) {
            put("title", title);
        }

        public void setTitleUrl(String url) {
            put("titleUrl", url);
        }

        public void setText(String text) {
            put("text", text);
        }

        public void setUrl(String url) {
            put("url", url);
        }

        public void setImageUrl(String url) {
            put("imageUrl", url);
        }

        public void setComment(String comment) {
            put("comment", comment);
        }
    }
}
