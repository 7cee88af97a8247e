/*
 * Drives MainActivity under Robolectric against the state held by MusicServer, which some tests
 * edit before opening the screen so that the app reads the changed data on start. openMain builds
 * the activity and waits until the navigation bar's pager has an adapter. home then picks the
 * HomeFragment out of the activity's fragments, and the tests reach that fragment's pages through
 * its child fragment manager by tag. Tests that change server state put it back in a finally
 * block, so a failed assertion does not leave the change for later tests. Screens.write records
 * the screen once it has settled.
 */
package com.hello.music.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hello.music.AppTest;
import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.ui.classroom.ClassRoomHomeFragment;
import com.hello.music.ui.classroom.activity.ClassRoomDetailActivity;
import com.hello.music.ui.main.activity.MusicDetailActivity;
import com.hello.music.ui.mine.activity.MsgDetailActivity;
import com.hello.music.ui.widget.WebActivity;
import com.youth.banner.Banner;
import com.hello.music.ui.community.CommunityFragment;
import com.hello.music.ui.keyboard.KeyBoardFragment;
import com.hello.music.ui.main.activity.CollectionListActivity;
import com.hello.music.ui.main.activity.MainActivity;
import com.hello.music.ui.main.fragment.HomeFragment;
import com.hello.music.ui.main.fragment.NormalFragment;
import com.hello.music.ui.mine.MineFragment;
import com.hello.music.ui.widget.EasyNavigationBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import musicserver.MusicServer;

/** MainActivity's tabs and the Home tab's pages against the server stand-in. */
public class HomeTabTest extends AppTest {

    /**
     * Waits for both the pager and its adapter, because they are not in place right after setup;
     * callers can then use getViewPager().getAdapter() without a null check, and the test fails if
     * waitFor reports they never appeared.
     */
    static MainActivity openMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EasyNavigationBar bar = main.findViewById(R.id.navigation_bar);
        assertTrue(Screens.waitFor(() -> bar.getViewPager() != null && bar.getViewPager().getAdapter() != null));
        return main;
    }

    /**
     * Returns the first HomeFragment attached to the activity and throws an AssertionError instead
     * of returning null, so callers can use the result directly.
     */
    static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) return (HomeFragment) f;
        throw new AssertionError("no home");
    }

    /**
     * Counts the server's music types whose musical_instrument equals the argument. The home test
     * adds this count to five fixed tabs: for example, two matching types give 5 + 2 = 7 expected
     * tabs.
     */
    private static long serverTypes(int instrument) {
        int n = 0;
        for (JsonElement t : MusicServer.state().getAsJsonArray("music_types"))
            if (t.getAsJsonObject().get("musical_instrument").getAsInt() == instrument) n++;
        return n;
    }

    /**
     * Sets the community switch in the server config before the activity opens, so the app reads
     * it on start. It then checks three things: the pager holds exactly the given pages in order,
     * the community label (tab_string_3) appears only when the switch is off, and selecting each
     * tab shows the expected fragment class.
     */
    private void checkTabs(boolean hidden, Class<?>... pages) {
        MusicServer.state().getAsJsonObject("config").addProperty("is_hidden_community", hidden);
        MainActivity main = openMain();
        EasyNavigationBar bar = main.findViewById(R.id.navigation_bar);
        List<String> texts = Screens.texts(bar);
        assertEquals(pages.length, bar.getViewPager().getAdapter().getCount());
        assertEquals(!hidden, texts.contains(main.getString(R.string.tab_string_3)));
        for (int i = 0; i < pages.length; i++) {
            // Selects the tab without animation and then drains the main looper, so the page
            // change has taken effect before currentItem is read.
            bar.selectTab(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, bar.getViewPager().getCurrentItem());
            // Asks the adapter for the fragment at position i; its class tells which page that tab
            // shows.
            Fragment shown = (Fragment) bar.getViewPager().getAdapter().instantiateItem(bar.getViewPager(), i);
            assertEquals(pages[i], shown.getClass());
        }
        // The screenshot name follows the tab count: four tabs when community is hidden and five
        // when it is shown.
        Screens.write(hidden ? "home_tabs_4" : "home_tabs_5", main);
    }

    @Test
    public void tabsFollowTheCommunitySwitchAndBackAsksTwice() {
        try {
            checkTabs(false, HomeFragment.class, ClassRoomHomeFragment.class, CommunityFragment.class, KeyBoardFragment.class, MineFragment.class);
            checkTabs(true, HomeFragment.class, ClassRoomHomeFragment.class, KeyBoardFragment.class, MineFragment.class);
        } finally {
            // Puts the switch back to shown even if a checkTabs assertion threw, because the
            // server state is shared with the rest of the run.
            MusicServer.state().getAsJsonObject("config").addProperty("is_hidden_community", false);
        }
        MainActivity main = openMain();
        // A single back press only shows the exit prompt as a toast, and the activity must still
        // be running afterwards.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.main_exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void homeShowsTypesBannersCollectionsAndPagedSongs() {
        MainActivity main = openMain();
        HomeFragment home = home(main);
        TabLayout tabs = home.getView().findViewById(R.id.tabLayout);
        // Polls for the count because the music types arrive from the server after the fragment is
        // created; five fixed tabs plus one tab per instrument-1 type are expected.
        assertTrue(Screens.waitFor(() -> tabs.getTabCount() == 5 + serverTypes(1)));
        // The child fragment tagged f1 holds the song and collection lists; the banner test reads
        // f0 instead.
        NormalFragment first = (NormalFragment) home.getChildFragmentManager().findFragmentByTag("f1");
        View page = first.getView();
        RecyclerView songs = page.findViewById(R.id.hotRly);
        RecyclerView collections = page.findViewById(R.id.collectionRly);
        // The first load must show exactly 10 songs and at least two collections. The counts go
        // into the failure message, so a timeout shows what did load.
        boolean ok = Screens.waitFor(() -> songs.getAdapter().getItemCount() == 10 && collections.getAdapter().getItemCount() > 1);
        assertTrue(songs.getAdapter().getItemCount() + " " + collections.getAdapter().getItemCount(), ok);
        assertEquals(View.GONE, page.findViewById(R.id.vipLayout).getVisibility());
        Screens.write("home_page", main);
        ((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoLoadMore();
        assertTrue(Screens.waitFor(() -> songs.getAdapter().getItemCount() > 10));
        page.findViewById(R.id.collectionMore).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(CollectionListActivity.class.getName(), more.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing extra fails both this check and the next one
        // instead of passing by accident.
        assertEquals(2, more.getIntExtra("search_type", 0));
        assertEquals(-8, more.getIntExtra("music_type_id", 0));
        // Opens the list with the same intent the home page sent; it must load as many collections
        // as the home page showed.
        CollectionListActivity list = Robolectric.buildActivity(CollectionListActivity.class, more).setup().get();
        RecyclerView all = list.findViewById(R.id.dataRly);
        assertTrue(Screens.waitFor(() -> ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size() == collections.getAdapter().getItemCount()));
    }

    @Test
    public void redDotOnlyForUserWithUnreadMessagesAndBellNeedsLogin() {
        HomeFragment guestHome = home(openMain());
        View guestDot = guestHome.getView().findViewById(R.id.red_point);
        // Lets one second of main-looper time pass so any unread check has a chance to run; the
        // guest must still see no red dot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(guestDot.getVisibility() != View.VISIBLE);
        // Without a login, the bell opens the login screen.
        guestHome.getView().findViewById(R.id.message).performClick();
        assertEquals("com.hello.music.ui.login.LoginActivity",
                shadowOf(guestHome.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // A fresh MainActivity is opened after logging in, so the home page reloads under this
        // user; the dot must then become visible and the bell must open the notification list.
        login(USER, PASSWORD);
        HomeFragment home = home(openMain());
        View dot = home.getView().findViewById(R.id.red_point);
        assertTrue(Screens.waitFor(() -> dot.getVisibility() == View.VISIBLE));
        home.getView().findViewById(R.id.message).performClick();
        assertEquals("com.hello.music.ui.mine.activity.MessageNotificationListActivity",
                shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerTapRoutesByType() {
        login(USER, PASSWORD);
        JsonArray banners = MusicServer.state().getAsJsonArray("banners");
        int seeded = banners.size();
        // Appends two copies of the last seeded banner with types 3 and 4 and ids 93 and 94. This
        // way all four route types appear in one banner.
        for (int type = 3; type <= 4; type++) {
            JsonObject banner = banners.get(seeded - 1).getAsJsonObject().deepCopy();
            banner.addProperty("id", 90 + type);
            banner.addProperty("type", type);
            banners.add(banner);
        }
        try {
            MainActivity main = openMain();
            HomeFragment home = home(main);
            assertTrue(Screens.waitFor(() -> home.getChildFragmentManager().findFragmentByTag("f0") != null));
            Banner<?, ?> banner = home.getChildFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.banner);
            // getRealCount does not count loop copies; 4 means every banner, the two added ones
            // included, has reached the view.
            assertTrue(Screens.waitFor(() -> banner.getAdapter() != null && banner.getRealCount() == 4));
            Class<?>[] routes = {WebActivity.class, MusicDetailActivity.class, ClassRoomDetailActivity.class, MsgDetailActivity.class};
            // ViewPager2's first child is its internal RecyclerView, through which each page's
            // view holder is reached.
            RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
            for (int i = 0; i < 4; i++) {
                // Real item i sits at adapter position i + 1, one past the leading loop copy.
                // Routes are therefore checked in the banners' list order, and the last two are
                // the added types 3 and 4.
                banner.setCurrentItem(i + 1, false);
                int position = i + 1;
                assertTrue(Screens.waitFor(() -> pages.findViewHolderForAdapterPosition(position) != null));
                pages.findViewHolderForAdapterPosition(position).itemView.performClick();
                Intent next = shadowOf(main).getNextStartedActivity();
                assertEquals(routes[i].getName(), next.getComponent().getClassName());
            }
        } finally {
            // Removes the higher index first, so that seeded still points at the first added
            // banner when it is removed.
            banners.remove(seeded + 1);
            banners.remove(seeded);
        }
    }
}
