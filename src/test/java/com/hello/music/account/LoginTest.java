package com.hello.music.account;

import static com.hello.music.account.Accounts.next;
import static com.hello.music.account.Accounts.tag;
import static com.hello.music.account.Accounts.tap;
import static com.hello.music.account.Accounts.toast;
import static com.hello.music.account.Accounts.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.hello.music.AppTest;
import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.app.UserHelper;
import com.hello.music.ui.login.LoginActivity;
import com.hello.music.ui.login.RegisterActivity;
import com.hello.music.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import musicserver.MusicServer;

/** Logging in by password, by SMS code and through the sign-in services, on the login screen against the server stand-in. */
public class LoginTest extends AppTest {

    /**
     * The type extra picks what follows a login: with 0 the main screen starts, and with 1 the
     * screen only finishes.
     */
    private static LoginActivity open(int type) {
        return Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    /**
     * Depth-first search for the first NumberPicker under a view, or null.
     */
    private static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) return (NumberPicker) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void passwordLoginNeedsAgreementStoresUserAndOpensMain() {
        LoginActivity login = open(0);
        type(login, 1, USER);
        type(login, R.id.et_password, PASSWORD);
        // The button is enabled once both fields hold text, yet without the agreement the tap only
        // shows a toast, and the settle shows that no request slipped through.
        assertTrue(tag(login, 8).isEnabled());
        tap(login, 8);
        assertEquals(login.getString(R.string.read_and_agree_agreement), toast());
        Accounts.settle();
        assertFalse(UserHelper.isLogin());

        tap(login, 11);
        tap(login, 8);
        assertTrue(Screens.waitFor(UserHelper::isLogin));
        assertEquals(USER, UserHelper.getUser().getUser_name());
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsServersMessage() {
        assertFalse(Accounts.loginOnScreen(USER, "wrong-password"));
        assertEquals("账号或密码错误", toast());
    }

    @Test
    public void loginAskedByAnotherScreenFetchesInfoAndReturns() {
        LoginActivity login = open(1);
        type(login, 1, USER);
        type(login, R.id.et_password, PASSWORD);
        tap(login, 11);
        tap(login, 8);
        // Opened with type 1, a successful login finishes the screen without starting another, and
        // the stored nick name must match the first user the server holds.
        assertTrue(Screens.waitFor(login::isFinishing));
        String nick = MusicServer.state().getAsJsonArray("users").get(0).getAsJsonObject().get("nick_name").getAsString();
        assertEquals(nick, UserHelper.getUser().getNick_name());
        assertNull(next(login));
    }

    @Test
    public void oneTapSendsOneCodeCountsDownAndTheCodeLogsIn() {
        String mobile = Accounts.register("pass-1234");
        LoginActivity login = open(0);
        tap(login, 9);
        assertEquals(View.VISIBLE, tag(login, 6).getVisibility());
        type(login, 1, mobile);
        TextView getCode = login.findViewById(R.id.tvGetCode);
        int before = MusicServer.smsSent(mobile);
        getCode.performClick();
        // The countdown must reach 59s with the button disabled; after settling, the server must
        // have counted exactly one more SMS.
        assertTrue(Screens.waitFor(() -> "59s".equals(getCode.getText().toString())));
        assertFalse(getCode.isEnabled());
        Accounts.settle();
        assertEquals(before + 1, MusicServer.smsSent(mobile));

        tap(login, 11);
        // Types a code the server did not send: 111111 when the last code is 000000, else 000000.
        type(login, 6, "000000".equals(MusicServer.lastSmsCode(mobile)) ? "111111" : "000000");
        // Clearing the toast makes the wait below end only on this attempt's reply.
        ShadowToast.reset();
        tap(login, 8);
        assertTrue(Screens.waitFor(() -> toast() != null));
        assertEquals("验证码错误", toast());
        assertFalse(UserHelper.isLogin());

        type(login, 6, MusicServer.lastSmsCode(mobile));
        tap(login, 8);
        assertTrue(Screens.waitFor(UserHelper::isLogin));
        assertEquals(mobile, UserHelper.getUser().getUser_name());
    }

    @Test
    public void codeAnsweredAfterLeavingLoginOrRegisterIsDropped() {
        String mobile = Accounts.freshMobile();
        synchronized (MusicServer.class) { // the server answers once both screens are gone
            ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup();
            tap(login.get(), 9);
            type(login.get(), 1, mobile);
            login.get().findViewById(R.id.tvGetCode).performClick();
            login.pause().stop().destroy();
            ActivityController<RegisterActivity> register = Robolectric.buildActivity(RegisterActivity.class, new Intent()).setup();
            type(register.get(), 1, mobile);
            register.get().findViewById(R.id.tv_get_code).performClick();
            register.pause().stop().destroy();
        }
        // Both requests still reach the server after the screens are destroyed; the settle lets
        // their replies arrive, and the test passes as long as nothing fails on them.
        assertTrue(Screens.waitFor(() -> MusicServer.smsSent(mobile) == 2));
        Accounts.settle();
    }

    @Test
    public void prefixPickerListsServersPrefixes() {
        LoginActivity login = open(0);
        List<String> prefixes = new ArrayList<>();
        for (JsonElement p : MusicServer.state().getAsJsonArray("prefixes")) prefixes.add(p.getAsJsonObject().get("mobile_prefix").getAsString());
        TextView preFix = login.findViewById(R.id.preFix);
        // The prefix label fills in from the server as + and the first prefix; the picker's wheel
        // must then list all of the server's prefixes in order.
        assertTrue(Screens.waitFor(() -> preFix.getText().toString().equals("+" + prefixes.get(0))));
        preFix.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertArrayEquals(prefixes.toArray(), wheel(picker.getWindow().getDecorView()).getDisplayedValues());
    }

    @Test
    public void signInServicesFailAndLeaveNoUser() {
        LoginActivity login = open(0);
        tap(login, 11);
        for (int button : new int[]{12, 13}) {
            ShadowToast.reset();
            // Each button must show an icon; either failure toast is accepted, and afterwards the
            // user stays logged out, the screen stays open and nothing is started.
            assertNotNull(((ImageView) tag(login, button)).getDrawable());
            tap(login, button);
            assertTrue(Screens.waitFor(() -> ShadowToast.showedToast("授权失败,请稍后再试") || ShadowToast.showedToast("取消登录")));
            assertFalse(UserHelper.isLogin());
            assertFalse(login.isFinishing());
            assertNull(next(login));
        }
    }

    @Test
    public void loginChecksPhoneThenSecret() {
        LoginActivity login = open(0);
        type(login, 1, "");
        type(login, R.id.et_password, "");
        tap(login, 11);
        tap(login, 8);
        assertEquals(login.getString(R.string.login_string_19), toast());
        type(login, 1, USER);
        // With a phone but no password the button stays disabled, yet tapping still shows the
        // missing-secret toast; the same holds in code mode with only a password typed.
        assertFalse(tag(login, 8).isEnabled());
        tap(login, 8);
        assertEquals(login.getString(R.string.login_string_20), toast());
        tap(login, 9);
        type(login, R.id.et_password, PASSWORD);
        assertFalse(tag(login, 8).isEnabled());
        tap(login, 8);
        assertEquals(login.getString(R.string.login_string_20), toast());
        // A ten-digit number fails the phone check on the code button, so the server records no
        // code for it.
        type(login, 1, "1380000000");
        login.findViewById(R.id.tvGetCode).performClick();
        assertEquals(login.getString(R.string.login_string_17), toast());
        Accounts.settle();
        assertNull(MusicServer.lastSmsCode("1380000000"));
    }
}
