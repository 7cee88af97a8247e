package com.hello.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.hello.music.ui.login.GuildActivity;
import com.hello.music.ui.login.LoginActivity;
import com.hello.music.ui.main.activity.MainActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import me.goldze.mvvmhabit.utils.SPUtils;
import musicserver.MusicServer;

/**
 * The app's start: the launcher asks for consent, shows the server's guide banners once, then opens
 * the login or the main screen. Each screen reached is written under target/screens.
 */
public class StartTest extends AppTest {

    /**
     * Counts the server's banners whose place is 1, the number the guide's banner must show.
     */
    private static int guideBanners() {
        int n = 0;
        for (JsonElement banner : MusicServer.state().getAsJsonArray("banners")) {
            if (banner.getAsJsonObject().get("place").getAsInt() == 1) n++;
        }
        return n;
    }

    @Test
    public void firstLaunchAsksConsentShowsGuideThenLogin() {
        GuildActivity guide = Robolectric.buildActivity(GuildActivity.class).setup().get();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        Screens.write("01_policy", policy.getWindow().getDecorView());

        policy.findViewById(R.id.confirm).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("isAgree"));
        Banner<?, ?> banner = guide.findViewById(R.id.banner);
        // The banners arrive by request, so the wait ends only once the adapter is set and its
        // real count matches the server.
        assertTrue(Screens.waitFor(() -> banner.getAdapter() != null && banner.getRealCount() == guideBanners()));
        Screens.write("02_guide", guide);

        // ViewPager2 keeps its pages in a RecyclerView as its first child; tapping the first page
        // must start the login screen and finish the guide.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        Screens.write("03_login", login);
    }

    @Test
    public void declinedConsentEndsTheApp() {
        GuildActivity guide = Robolectric.buildActivity(GuildActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(guide.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("isAgree"));
    }

    @Test
    public void laterLaunchOfLoggedInUserOpensMainWithServersTabs() {
        SPUtils.getInstance().put("isAgree", true);
        SPUtils.getInstance().put("isFirst", false);
        login(USER, PASSWORD);
        GuildActivity guide = Robolectric.buildActivity(GuildActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        assertTrue(Screens.waitFor(() -> shadowOf(guide).peekNextStartedActivity() != null));
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The third tab's text must be shown exactly when the server's config does not hide the
        // community; the wait covers the config arriving after the screen opens.
        boolean communityHidden = MusicServer.state().getAsJsonObject("config").get("is_hidden_community").getAsBoolean();
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.navigation_bar) != null
                && Screens.texts(main).contains(main.getString(R.string.tab_string_3)) != communityHidden));
        Screens.write("04_main", main);
        assertNotNull(main.findViewById(R.id.navigation_bar));
    }
}
