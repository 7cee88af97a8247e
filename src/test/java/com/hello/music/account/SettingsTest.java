/*
 * Drives Mine, Settings and the screens Settings opens against MusicServer, covering sign-out,
 * account cancellation, password, phone and language changes, agreement links, the guest login
 * gate, token rejection and session persistence. Helpers build MainActivity and SettingActivity,
 * locate bottom-bar tabs by their text, and check which activity an action starts. Tests that
 * change shared MusicServer config restore it in a finally block. loginSurvivesARestart clears
 * UserHelper's static "user" field by reflection to check that the session is rebuilt without it.
 */
package com.hello.music.account;

import static com.hello.music.account.Accounts.loginOnScreen;
import static com.hello.music.account.Accounts.next;
import static com.hello.music.account.Accounts.tag;
import static com.hello.music.account.Accounts.tap;
import static com.hello.music.account.Accounts.toast;
import static com.hello.music.account.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hello.music.AppTest;
import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.app.UserHelper;
import com.hello.music.net.Apis;
import com.hello.music.ui.login.LoginActivity;
import com.hello.music.ui.main.activity.MainActivity;
import com.hello.music.ui.mine.activity.BindPhoneActivity;
import com.hello.music.ui.mine.activity.ChangeLanguageActivity;
import com.hello.music.ui.mine.activity.ChangePwdActivity;
import com.hello.music.ui.mine.activity.SettingActivity;
import com.hello.music.ui.widget.EasyNavigationBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;

import me.goldze.mvvmhabit.utils.LanguageUtils;
import musicserver.MusicServer;

/** Mine -> Settings: sign out, cancel the account, change password, phone and language, agreement pages; the login gate. */
public class SettingsTest extends AppTest {

    /**
     * Waits until the bottom bar exists and its tab_string_5 tab can be found, because tab()
     * returns null before the bar is populated.
     */
    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        Screens.waitFor(() -> main.findViewById(R.id.navigation_bar) != null && tab(main, R.string.tab_string_5) != null);
        return main;
    }

    /** The bottom bar's tab titled with the given string. */
    private static View tab(MainActivity main, int title) {
        // A one-element array lets the recursive find() hand its result back.
        View[] found = {null};
        find(main.findViewById(R.id.navigation_bar), main.getString(title), found);
        return found[0];
    }

    private static void find(View view, String text, View[] found) {
        // Records the TextView's parent, so the click lands on the whole tab item; later matches
        // in the walk overwrite earlier ones.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) found[0] = (View) view.getParent();
        // Depth-first walk over every descendant; non-ViewGroup views have no children, so the
        // loop body never runs for them.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), text, found);
    }

    private static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class, new Intent()).setup().get();
    }

    private static void opens(Activity from, Class<?> screen) {
        // Compares class names from the next started intent's component; a missing started intent
        // fails here.
        assertEquals(screen.getName(), next(from).getComponent().getClassName());
    }

    @Test
    public void signOutFromMineSettings() {
        login(USER, PASSWORD);
        MainActivity main = main();
        EasyNavigationBar bar = main.findViewById(R.id.navigation_bar);
        tab(main, R.string.tab_string_5).performClick();
        // The Mine tab must select the pager's last page, e.g. page 4 of 5.
        assertEquals(bar.getViewPager().getAdapter().getCount() - 1, bar.getViewPager().getCurrentItem());
        Screens.waitFor(() -> main.findViewById(R.id.ic_my_function_set) != null);
        main.findViewById(R.id.ic_my_function_set).performClick();
        // The settings icon starts SettingActivity, built below from that same intent.
        Intent intent = next(main);
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        settings.findViewById(R.id.logout).performClick();
        // Logout clears the local session at once, before the login screen is checked.
        assertFalse(UserHelper.isLogin());
        opens(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
        // Switching back to the first page may lag the logout, so the wait comes before the hard
        // assertion.
        Screens.waitFor(() -> bar.getViewPager().getCurrentItem() == 0);
        assertEquals(0, bar.getViewPager().getCurrentItem());
    }

    @Test
    public void cancelledAccountCannotLogIn() {
        String mobile = Accounts.register("pass-1234");
        login(mobile, "pass-1234");
        SettingActivity settings = settings();
        settings.findViewById(R.id.logoff).performClick();
        // Cancellation only proceeds once the confirm dialog's ok button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(Screens.waitFor(settings::isFinishing));
        assertFalse(UserHelper.isLogin());
        opens(settings, LoginActivity.class);
        // The account is removed from the server's user list, not merely signed out.
        assertFalse(MusicServer.state().getAsJsonArray("users").toString().contains("\"" + mobile + "\""));
        assertFalse(loginOnScreen(mobile, "pass-1234"));
        // The login attempt's toast carries the server's text for an unknown account.
        assertEquals("账号不存在", toast());
    }

    @Test
    public void changePasswordChecksTheOldOne() {
        String mobile = Accounts.register("pass-1234");
        login(mobile, "pass-1234");
        SettingActivity settings = settings();
        settings.findViewById(R.id.change_pwd).performClick();
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class, next(settings)).setup().get();
        // Fields 1 to 3 take the old password and the new one twice; tapping 4 submits.
        type(change, 1, "wrong-old");
        type(change, 2, "pass-5678");
        type(change, 3, "pass-5678");
        tap(change, 4);
        // The server's reply arrives asynchronously, so the toast is awaited before its text is
        // compared.
        assertTrue(Screens.waitFor(() -> toast() != null));
        assertEquals("原密码错误", toast());
        // Only the old password is corrected; the new-password fields keep their values.
        type(change, 1, "pass-1234");
        tap(change, 4);
        assertTrue(Screens.waitFor(change::isFinishing));
        // Ends the session from login() before the two login attempts below.
        UserHelper.loginOut();
        assertFalse(loginOnScreen(mobile, "pass-1234"));
        assertTrue(loginOnScreen(mobile, "pass-5678"));
    }

    @Test
    public void bindNewPhoneRenamesTheUser() {
        String mobile = Accounts.register("pass-1234");
        login(mobile, "pass-1234");
        SettingActivity settings = settings();
        settings.findViewById(R.id.change_phone).performClick();
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, next(settings)).setup().get();
        Screens.write("account_bind_phone", bind);
        // First stage: the code is sent to the currently bound number, not yet to a new one.
        Accounts.tapText(bind, bind.getString(R.string.login_string_14));
        assertTrue(Screens.waitFor(() -> MusicServer.lastSmsCode(mobile) != null));
        // The code field 7 only becomes visible once a code has been requested.
        assertTrue(tag(bind, 7).isShown());
        type(bind, 7, MusicServer.lastSmsCode(mobile));
        assertTrue(tag(bind, 9).isEnabled());
        tap(bind, 9);
        String fresh = Accounts.freshMobile();
        // Field 7 being emptied marks the move to the second stage, where the new number is
        // entered in field 6.
        assertTrue(Screens.waitFor(() -> "".equals(((TextView) tag(bind, 7)).getText().toString())));
        type(bind, 6, fresh);
        Accounts.tapText(bind, bind.getString(R.string.login_string_14));
        assertTrue(Screens.waitFor(() -> MusicServer.lastSmsCode(fresh) != null));
        type(bind, 7, MusicServer.lastSmsCode(fresh));
        tap(bind, 9);
        assertTrue(Screens.waitFor(bind::isFinishing));
        // The user name follows the newly bound number.
        assertEquals(fresh, UserHelper.getUser().getUser_name());
        UserHelper.loginOut();
        // The password survives the rebind and now pairs with the new number.
        assertTrue(loginOnScreen(fresh, "pass-1234"));
    }

    @Test
    public void changeLanguageRestartsMainInEnglish() {
        login(USER, PASSWORD);
        // Language 0 is saved first so the test starts from a known selection whatever earlier
        // tests left behind.
        LanguageUtils.getInstance(RuntimeEnvironment.getApplication()).saveLanguage(0);
        SettingActivity settings = settings();
        settings.findViewById(R.id.change_lan).performClick();
        ChangeLanguageActivity change = Robolectric.buildActivity(ChangeLanguageActivity.class, next(settings)).setup().get();
        // check1 marks the selection currently saved as language 0.
        assertEquals(View.VISIBLE, change.findViewById(R.id.check1).getVisibility());
        // Resources still resolve in language 0 before the change is saved.
        assertEquals("我的", change.getString(R.string.tab_string_5));
        Screens.write("account_language", change);
        Accounts.tapText(change, "English");
        Accounts.tapText(change, change.getString(R.string.language_save));
        // Choosing English and saving stores language 1.
        assertEquals(1, LanguageUtils.getInstance(change).getSelectLanguage());
        Intent restart = next(change);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK is tested by bitmask, since other flags may also be set.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // Every listed label must appear, proving the rebuilt MainActivity resolves its strings in
        // English.
        assertTrue(Screens.waitFor(() -> Screens.texts(main).containsAll(Arrays.asList("Library", "Classroom", "Shop", "Me", "Featured", "Settings"))));
        Screens.write("account_language_en", main);
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        SettingActivity settings = settings();
        // links and urls are parallel arrays: link i must open urls[i].
        int[] links = {R.id.agreement1, R.id.agreement2, R.id.agreement3};
        String[] urls = {Apis.agreement_user, Apis.agreement_privacy, Apis.agreement_vip};
        for (int i = 0; i < links.length; i++) {
            settings.findViewById(links[i]).performClick();
            Intent web = next(settings);
            assertEquals(urls[i], web.getStringExtra("url"));
            // The page title passed on is the link's own visible text.
            assertEquals(((TextView) settings.findViewById(links[i])).getText().toString(), web.getStringExtra("title"));
        }
    }

    @Test
    public void guestTappingMineInFourTabsIsSentToLogin() {
        // The config object is live server state, so changing it here affects the app's next
        // config fetch.
        JsonObject config = MusicServer.state().getAsJsonObject("config");
        config.addProperty("is_hidden_community", true);
        try {
            MainActivity main = main();
            EasyNavigationBar bar = main.findViewById(R.id.navigation_bar);
            // With the flag set, the pager has four pages.
            assertEquals(4, bar.getViewPager().getAdapter().getCount());
            tab(main, R.string.tab_string_5).performClick();
            Intent intent = next(main);
            assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
            // A guest is sent to login with a "type" extra of 1, and the pager does not move off
            // page 0.
            assertEquals(1, intent.getExtras().getInt("type"));
            assertEquals(0, bar.getViewPager().getCurrentItem());
            tab(main, R.string.tab_string_6).performClick();
            // The tab_string_6 tab still switches pages for a guest, landing on page 2.
            assertEquals(2, bar.getViewPager().getCurrentItem());
        } finally {
            // Restored in finally so later tests see the flag false again even when an assertion
            // here fails.
            config.addProperty("is_hidden_community", false);
        }
    }

    @Test
    public void rejectedTokenShowsHintAndSignsOut() {
        login(USER, PASSWORD);
        // A token the server does not recognise triggers its rejection path on the next call.
        UserHelper.getUser().setToken("no-such-token");
        ShadowToast.reset();
        // The rejected call yields null instead of a response body.
        assertNull(Accounts.call(false, Apis.user_info, new HashMap<>()));
        assertFalse(UserHelper.isLogin());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.token_invalid), toast());
        // The login screen is started from the application context, so it is read from the
        // application's started activities.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing extra would fail against the expected 1.
        assertEquals(1, intent.getIntExtra("type", 0));
    }

    @Test
    public void loginSurvivesARestart() throws Exception {
        login(USER, PASSWORD);
        String token = UserHelper.getCurrentToken();
        // Clears UserHelper's static "user" field (a static field, hence the null target),
        // standing in for a process restart.
        java.lang.reflect.Field cache = UserHelper.class.getDeclaredField("user");
        cache.setAccessible(true);
        cache.set(null, null);
        // These checks pass only if UserHelper recovers the same token and user name without its
        // in-memory copy.
        assertTrue(UserHelper.isLogin());
        assertEquals(token, UserHelper.getCurrentToken());
        assertEquals(USER, UserHelper.getUser().getUser_name());
        // The recovered token must still be accepted by the server.
        assertTrue(Accounts.call(false, Apis.user_info, new HashMap<>()).contains(USER));
    }
}
