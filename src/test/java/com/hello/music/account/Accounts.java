package com.hello.music.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.app.UserHelper;
import com.hello.music.net.Apis;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.ui.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import musicserver.MusicServer;

/** Helpers of the account tests: fresh accounts on the server stand-in, typing and tapping by the layouts' binding tags. */
final class Accounts {
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 9000));

    private Accounts() {
    }

    static String freshMobile() {
        return "1350000" + String.format("%04d", NEXT.incrementAndGet() % 10000);
    }

    /** Registers a new account through the app's request layer (code, then register). */
    static String register(String password) {
        String mobile = freshMobile();
        Map<String, String> sms = new HashMap<>();
        sms.put("mobile", mobile);
        call(false, Apis.send_sms_code, sms);
        Map<String, String> params = new HashMap<>();
        params.put("user_name", mobile);
        params.put("password", password);
        params.put("password2", password);
        params.put("sms_code", MusicServer.lastSmsCode(mobile));
        if (call(true, Apis.register, params) == null) throw new AssertionError("register failed");
        return mobile;
    }

    /** Sends a request through the app's request layer; the reply's data, or null on an error. */
    static String call(boolean post, String api, Map<String, String> params) {
        String[] reply = new String[1];
        boolean[] done = new boolean[1];
        OnRequestCallBack back = new OnRequestCallBack() {
            @Override
            public void onOk(String data) {
                reply[0] = data;
                done[0] = true;
            }

            @Override
            public void onError(int code, String msg) {
                done[0] = true;
            }
        };
        if (post) NetworkManager.INSTANCE.post(api, params, back);
        else NetworkManager.INSTANCE.get(api, params, back);
        Screens.waitFor(() -> done[0]);
        return reply[0];
    }

    /** Lets the main looper and pending requests run for about a second. */
    static void settle() {
        int[] steps = {0};
        Screens.waitFor(() -> ++steps[0] > 15);
    }

    /** A view by its resource id, or (below 1000) the bound view the layout tagged binding_N, which the binding keeps as mboundViewN. */
    static View tag(Activity activity, int n) {
        if (n > 1000) return activity.findViewById(n);
        ViewDataBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        try {
            Field field = binding.getClass().getDeclaredField("mboundView" + n);
            field.setAccessible(true);
            return (View) field.get(binding);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void type(Activity activity, int n, String text) {
        ((TextView) tag(activity, n)).setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void tap(Activity activity, int n) {
        tag(activity, n).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Taps what a user sees reading this text: the shown text, through the clickable view that holds it. */
    static void tapText(Activity activity, String text) {
        View view = shown(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("nothing shown reads " + text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static View shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.getWidth() > 0) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in on the login screen by password; true when the app then holds a signed-in user. */
    static boolean loginOnScreen(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        type(login, 1, mobile);
        type(login, R.id.et_password, password);
        tap(login, 11);
        ShadowToast.reset();
        tap(login, 8);
        Screens.waitFor(() -> UserHelper.isLogin() || toast() != null);
        return UserHelper.isLogin();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
