/*
 * The signed-in user, kept as Gson JSON in SharedPreferences and cached in memory. A user counts
 * as logged in while a token is stored; getUser never returns null.
 */
package com.hello.music.app;

import android.content.Context;
import android.content.Intent;

import com.hello.music.ui.login.LoginActivity;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.ValidateUtils;

import me.goldze.mvvmhabit.utils.SPUtils;

public class UserHelper {

    private static final String KEY_USER = "current_user";

    private static UserBean user;

    public static synchronized UserBean getUser() {
        if (user == null) {
            user = GsonUtils.jsonToBean(SPUtils.getInstance().getString(KEY_USER), UserBean.class);
            if (user == null) {
                user = new UserBean();
            }
        }
        return user;
    }

    public static boolean isLogin() {
        return ValidateUtils.isValidate(getCurrentToken());
    }

    public static String getCurrentToken() {
        return getUser().getToken();
    }

    public static void login(UserBean bean) {
        saveCurrentUserInfo(bean);
    }

    public static synchronized void saveCurrentUserInfo(UserBean bean) {
        user = bean;
        SPUtils.getInstance().put(KEY_USER, GsonUtils.serializedToJson(bean));
    }

    /**
     * Stores fresh profile data from the server; the profile carries no token, so the session's
     * token is kept.
     */
    public static void syncCurrentUserInfo(UserBean bean) {
        if (bean == null || !isLogin()) {
            return;
        }
        bean.setToken(getCurrentToken());
        saveCurrentUserInfo(bean);
    }

    public static synchronized void loginOut() {
        user = new UserBean();
        SPUtils.getInstance().put(KEY_USER, "");
    }

    /**
     * @return true when the user is not logged in; the login screen has then been opened
     */
    public static boolean checkGoLogin(Context context) {
        if (isLogin()) {
            return false;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", 1);
        context.startActivity(intent);
        return true;
    }
}
