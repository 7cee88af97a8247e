/*
 * Runs third-party login through ShareSDK for one platform name and reports each stage to a
 * ShareLoginListener as an AUTH_* flag. login initialises MobSDK, clears any existing
 * authorization and calls showUser; the SDK listener forwards user-info results as messages to a
 * main-looper Handler, and handleMessage turns them into listener calls. On success it copies the
 * user's id, name, icon, gender and unionid from the platform's PlatformDb into a ShareLoginBean.
 * setPlatform must be called before login.
 */
package com.hello.music.sharesdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import com.hello.music.utils.GsonUtils;
import com.mob.MobSDK;

import java.io.Serializable;
import java.util.HashMap;

public class ShareSdkLoginApi implements Handler.Callback {
    /**
     * 用户需要登陆 shareSDK 回调
     **/
    private static final int MSG_AUTH_CANCEL = 1;//取消
    private static final int MSG_AUTH_ERROR = 2;//错误
    private static final int MSG_AUTH_COMPLETE = 3;//完成
    /**
     * AUTH_* flags are what ShareLoginListener receives; the private MSG_* codes above only travel
     * from the SDK listener to handleMessage.
     */
    public static final int AUTH_START = 1534;
    public static final int AUTH_SUCCESS = 510;
    public static final int AUTH_INIT_FAIL = 1278;
    public static final int AUTH_FAIL = 766;
    public static final int AUTH_CANCEL = 1022;

    /**
     * Platform name given to ShareSDK.getPlatform in login and echoed back in the cancel and
     * failure callbacks.
     */
    private String platform;
    private Handler handler;
    private Context context;

    private final ShareLoginListener loginListener;


    public ShareSdkLoginApi(ShareLoginListener loginListener) {
        // Bound to the main Looper, so listener calls and the error toast run on the UI thread
        // whatever thread the SDK reports on.
        handler = new Handler(Looper.getMainLooper(), this);
        this.loginListener = loginListener;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * The activity is kept as the context for the error toast in handleMessage.
     */
    public void login(Activity activity) {
        this.context = activity;
        MobSDK.init(activity); //在需要使用shareSdk处调用
        Platform platform = ShareSDK.getPlatform(this.platform);
        // An unknown platform gets AUTH_INIT_FAIL with no AUTH_START before it.
        if (platform == null) {
            loginListener.onShareLoginCallBack(AUTH_INIT_FAIL, this.platform, null);
            return;
        }
        loginListener.onShareLoginCallBack(AUTH_START, this.platform, null);
        // 授权前先移除账号
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }

        // false使用SSO授权
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                // Only results for ACTION_USER_INFOR are forwarded, matching the showUser call
                // below; events for other actions produce no listener call.
                if (action == Platform.ACTION_USER_INFOR) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_COMPLETE;
                    msg.arg2 = action;
                    // Only the platform name is sent; handleMessage looks the platform up again to
                    // read its PlatformDb.
                    msg.obj = platform.getName();
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {

                if (action == Platform.ACTION_USER_INFOR) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_ERROR;
                    msg.arg2 = action;
                    msg.obj = throwable;
                    handler.sendMessage(msg);
                }
                // Every error is printed, including those for other actions that are not
                // forwarded.
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int action) {
                if (action == Platform.ACTION_USER_INFOR) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_CANCEL;
                    msg.arg2 = action;
                    msg.obj = platform;
                    handler.sendMessage(msg);
                }

            }
        });
        // Starts the flow; its result arrives in the listener above.
        platform.showUser(null);
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_AUTH_CANCEL: {  //取消
                loginListener.onShareLoginCallBack(AUTH_CANCEL, this.platform, null);
            }
            break;
            case MSG_AUTH_ERROR: {  //失败
                // The listener is told first, then the error text is toasted using the activity
                // from login.
                loginListener.onShareLoginCallBack(AUTH_FAIL, this.platform, null);
                Throwable throwable = (Throwable) msg.obj;
                String str = "第三方登录异常: " + throwable.getMessage();
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
                throwable.printStackTrace();
            }
            break;
            case MSG_AUTH_COMPLETE: { //成功
                // Success uses the name carried in the message, not the platform field, for both
                // the lookup and the callback.
                String nextPlatform = (String) msg.obj;
                Platform platform = ShareSDK.getPlatform(nextPlatform);
                //读取授权信息
                PlatformDb db = platform.getDb();
                String userName = db.getUserName();
                String userIcon = db.getUserIcon();
                String userGender = db.getUserGender();
                String userId = db.getUserId();
                // unionid is read as a JSON key from the exported data, unlike the other fields,
                // which come from PlatformDb getters.
                String unionid = GsonUtils.getStringFromJSON(db.exportData(), "unionid");
                ShareLoginBean shareLoginBean = new ShareLoginBean();
                shareLoginBean.setOpenid(userId);
                shareLoginBean.setUnionid(unionid);
                shareLoginBean.setNickname(userName);
                shareLoginBean.setAvatar(userIcon);
                // Province and city are never set here, so they stay null in the bean.
                shareLoginBean.setSex(userGender);
                loginListener.onShareLoginCallBack(AUTH_SUCCESS, nextPlatform, shareLoginBean);
            }
            break;
        }

        return false;
    }

    public interface ShareLoginListener {
        void onShareLoginCallBack(int flag, String platformName, ShareLoginBean bean);
    }

    /**
     * Static nested class, so a bean holds no reference to the ShareSdkLoginApi that created it.
     */
    public static class ShareLoginBean implements Serializable {
        private String unionid;
        //用户openid
        private String openid;
        //用户name
        private String nickname;
        //用户头像
        private String avatar;
        //用户性别
        private String sex;
        //用户所在省份
        private String province;
        //用户所在city
        private String city;

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
