/*
 * Drives the register and forgot-password screens from the login screen and checks the results in
 * MusicServer's state. Each test gets its screen's starting intent from fromLogin(), fills fields
 * through the Accounts helpers, and reads SMS codes from MusicServer. It then checks toasts,
 * whether the screen finishes, and whether loginOnScreen accepts the credentials. Failing cases
 * are driven before the passing retry on the same screen instance, so fields typed earlier keep
 * their values.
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
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.hello.music.AppTest;
import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.app.UserHelper;
import com.hello.music.ui.login.ForgotPasswordActivity;
import com.hello.music.ui.login.LoginActivity;
import com.hello.music.ui.login.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import musicserver.MusicServer;

/** Registering a new account and resetting a forgotten password, reached from the login screen. */
public class RegisterTest extends AppTest {

    /**
     * Builds a fresh LoginActivity and taps the view tagged tag, or the forgot-password text when
     * tag is negative. It returns the intent that tap starts, which callers pass to
     * Robolectric.buildActivity for the next screen.
     */
    private static Intent fromLogin(int tag) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        if (tag < 0) Accounts.tapText(login, login.getString(R.string.login_forgot_password));
        else tap(login, tag);
        return next(login);
    }

    /**
     * Matches the mobile only as a whole quoted JSON string, so "123" does not match a stored
     * "1234".
     */
    private static boolean userExists(String mobile) {
        return MusicServer.state().getAsJsonArray("users").toString().contains("\"" + mobile + "\"");
    }

    @Test
    public void registerThenLogInWithTheNewAccount() {
        Intent intent = fromLogin(10);
        // The register path is expected to carry a "type" extra of 0.
        assertEquals(0, intent.getExtras().getInt("type"));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        String mobile = Accounts.freshMobile();
        type(register, 1, mobile);
        register.findViewById(R.id.tv_get_code).performClick();
        // The code is only read after the wait, because the get-code click completes
        // asynchronously.
        assertTrue(Screens.waitFor(() -> MusicServer.lastSmsCode(mobile) != null));
        Accounts.settle();
        // Exactly one SMS, so the click above did not send twice.
        assertEquals(1, MusicServer.smsSent(mobile));
        type(register, 2, MusicServer.lastSmsCode(mobile));
        type(register, R.id.et_password, "secret-1");
        // The confirmation deliberately differs from the password, so the first submit must be
        // refused.
        type(register, R.id.et_confirm_password, "secret-2");
        // The submit view is enabled despite the mismatch, so the mismatch can only be caught when
        // it is tapped.
        assertTrue(tag(register, 7).isEnabled());
        // Tapping 6 first matters: registerNeedsAgreementAndAnElevenDigitNumber shows that tapping
        // 7 without it yields the agreement toast instead of the mismatch one.
        tap(register, 6);
        tap(register, 7);
        assertEquals(register.getString(R.string.login_string_18), toast());
        Accounts.settle();
        // The refused submit must not create the user on the server.
        assertFalse(userExists(mobile));

        // Only the confirmation is corrected; the code, password and tap on 6 from above still
        // stand.
        type(register, R.id.et_confirm_password, "secret-1");
        tap(register, 7);
        // Finishing is the screen's signal that registration succeeded.
        assertTrue(Screens.waitFor(register::isFinishing));
        assertTrue(userExists(mobile));
        assertTrue(loginOnScreen(mobile, "secret-1"));
    }

    @Test
    public void registerNeedsAgreementAndAnElevenDigitNumber() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, fromLogin(10)).setup().get();
        // A seven-digit number is refused locally with login_string_17, before any SMS is sent.
        type(register, 1, "1350000");
        register.findViewById(R.id.tv_get_code).performClick();
        assertEquals(register.getString(R.string.login_string_17), toast());
        assertEquals(0, MusicServer.smsSent("1350000"));
        // The code was never issued; the agreement check fires first, so its value is not tested
        // here.
        type(register, 2, "123456");
        type(register, R.id.et_password, "secret-1");
        type(register, R.id.et_confirm_password, "secret-1");
        tap(register, 7);
        assertEquals(register.getString(R.string.read_and_agree_agreement), toast());
        // The screen stays open after the refused submit.
        assertFalse(register.isFinishing());
    }

    @Test
    public void forgottenPasswordResetsIt() {
        // Starts from a registered account with a known password so the reset can be checked both
        // ways.
        String mobile = Accounts.register("old-pass");
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, fromLogin(-1)).setup().get();
        type(forgot, 1, mobile);
        forgot.findViewById(R.id.tvGetCode).performClick();
        assertTrue(Screens.waitFor(() -> MusicServer.lastSmsCode(mobile) != null));
        type(forgot, 2, MusicServer.lastSmsCode(mobile));
        type(forgot, R.id.etPassword, "new-pass");
        type(forgot, R.id.etConfirmPassword, "new-pass");
        // Tag 6 on this screen plays the role tag 7 plays on the register screen.
        assertTrue(tag(forgot, 6).isEnabled());
        tap(forgot, 6);
        assertTrue(Screens.waitFor(forgot::isFinishing));

        // The old password must stop working and the new one must start working.
        assertFalse(loginOnScreen(mobile, "old-pass"));
        assertTrue(loginOnScreen(mobile, "new-pass"));
    }

    @Test
    public void forgottenPasswordRefusesMismatchAndWrongCode() {
        String mobile = Accounts.register("old-pass");
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, fromLogin(-1)).setup().get();
        type(forgot, 1, mobile);
        // No get-code tap is made, so "000000" is never a code the server issued.
        type(forgot, 2, "000000");
        type(forgot, R.id.etPassword, "new-pass");
        // The confirmation is one character short, so the local mismatch check fires before any
        // request.
        type(forgot, R.id.etConfirmPassword, "new-pas");
        tap(forgot, 6);
        assertEquals(forgot.getString(R.string.login_string_18), toast());
        type(forgot, R.id.etConfirmPassword, "new-pass");
        // Clears Robolectric's recorded toasts so the wait below is not satisfied by the mismatch
        // toast already shown.
        ShadowToast.reset();
        tap(forgot, 6);
        assertTrue(Screens.waitFor(() -> toast() != null));
        // The exact text the server's wrong-code reply produces on screen.
        assertEquals("验证码错误", toast());
        assertFalse(forgot.isFinishing());
        // The failed reset leaves the old password in force.
        assertTrue(loginOnScreen(mobile, "old-pass"));
    }
}
