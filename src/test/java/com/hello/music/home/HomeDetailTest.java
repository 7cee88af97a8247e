/*
 * Drives the screens reached from the Home tab against MusicServer's seeded data: instrument
 * choice, collection and music details, the rank pages and search. Some screens are opened from
 * MainActivity; others are started by calling a launcher on a bare FragmentActivity host. In both
 * cases, next rebuilds the started activity from the intent Robolectric recorded. Where the
 * expected values depend on server data, they are read from MusicServer's state, as in
 * courseTypes. The rank test adds its own users and practices and removes them in finally.
 */
package com.hello.music.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hello.music.AppTest;
import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.ui.main.activity.ChooseInstrumentActivity;
import com.hello.music.ui.main.activity.CollectionDetailActivity;
import com.hello.music.ui.main.activity.MainActivity;
import com.hello.music.ui.main.activity.MusicDetailActivity;
import com.hello.music.ui.main.activity.RankActivity;
import com.hello.music.ui.main.activity.SearchActivity;
import com.hello.music.ui.main.fragment.HomeFragment;
import com.hello.music.ui.main.entity.RankEntity;
import com.hello.music.ui.main.fragment.MusicRankItemFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hello.music.community.Social;
import com.hello.music.ui.classroom.ClassRoomHomeFragment;
import com.hello.music.ui.classroom.ClassRoomItemFragment;
import com.hello.music.ui.community.CommunityItemFragment;

import androidx.viewpager2.widget.ViewPager2;
import musicserver.MusicServer;

/** The screens reached from the Home tab: instrument choice, collection and music details, rank and search. */
public class HomeDetailTest extends AppTest {

    /**
     * Unlike Social.next, this does not wait, so the start must already be recorded when it is
     * called.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static int count(RecyclerView list) {
        // A list with no adapter yet counts as empty, so waitFor conditions can poll before the
        // screen has bound it.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only a key-down Enter event is sent after the text is set.
     */
    private static void send(EditText input, String text) {
        input.setText(text);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** The classroom tab titles for an instrument: the hot courses tab, then the server's course types. */
    private static List<String> courseTypes(int instrument) {
        // The hot courses title always comes first. For instrument 1, the list is hot courses
        // followed by the name of each curriculum type whose musical_instrument is 1, in server
        // order.
        List<String> names = new ArrayList<>(List.of(RuntimeEnvironment.getApplication().getString(R.string.hot_class)));
        for (JsonObject t : Social.rows("curriculum_types", t -> Social.n(t, "musical_instrument") == instrument)) names.add(t.get("name").getAsString());
        return names;
    }

    @Test
    public void chosenDrumReloadsHomeAndClassroomTypes() {
        MainActivity main = HomeTabTest.openMain();
        HomeFragment home = HomeTabTest.home(main);
        TabLayout tabs = home.getView().findViewById(R.id.tabLayout);
        // The first instrument gives eight home tabs; after the chooser's second page is picked,
        // there are seven.
        assertTrue(Screens.waitFor(() -> tabs.getTabCount() == 8));
        // The classroom TabLayout is captured once, so the test can check it after switching back
        // to home without selecting the classroom tab again.
        TabLayout classTabs = Social.tab(main, ClassRoomHomeFragment.class).getView().findViewById(R.id.tabLayout);
        assertTrue(Screens.waitFor(() -> Screens.texts(classTabs).equals(courseTypes(1))));
        Social.tab(main, HomeFragment.class);
        home.getView().findViewById(R.id.changeType).performClick();
        ChooseInstrumentActivity choose = next(main, ChooseInstrumentActivity.class);
        ((ViewPager2) choose.findViewById(R.id.viewPager)).setCurrentItem(1);
        choose.onBackPressed();
        assertTrue(Screens.waitFor(() -> tabs.getTabCount() == 7));
        assertTrue(Screens.waitFor(() -> Screens.texts(classTabs).equals(courseTypes(2))));
        assertEquals(main.getString(R.string.home_string_9), ((TextView) home.getView().findViewById(R.id.changeType)).getText().toString());
    }

    @Test
    public void collectionDetailLikesCommentsAndShares() {
        login(USER, PASSWORD);
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CollectionDetailActivity.newInstance(host, 1);
        CollectionDetailActivity detail = next(host, CollectionDetailActivity.class);
        RecyclerView songs = detail.findViewById(R.id.musicRly);
        assertTrue(Screens.waitFor(() -> count(songs) > 1 && text(detail, R.id.CollectionName).length() > 0));
        // Starts from whatever like count the server holds now: one click adds one, and a second
        // click takes it back. The check therefore holds whatever earlier tests left behind.
        int likes = Integer.parseInt(text(detail, R.id.likeNumTv));
        detail.findViewById(R.id.like).performClick();
        assertTrue(Screens.waitFor(() -> text(detail, R.id.likeNumTv).equals(String.valueOf(likes + 1))));
        detail.findViewById(R.id.like).performClick();
        assertTrue(Screens.waitFor(() -> text(detail, R.id.likeNumTv).equals(String.valueOf(likes))));
        // The sent comment is expected among the screen's texts once the request comes back.
        send(detail.findViewById(R.id.inputEditView), "合集评论");
        assertTrue(Screens.waitFor(() -> Screens.texts(detail).contains("合集评论")));
        Screens.write("collection_detail", detail);
        detail.findViewById(R.id.share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // Only checks that some dialog is showing after the share click.
        assertTrue(share != null && share.isShowing());
    }

    @Test
    public void musicDetailShowsLikesCommentsIntroductionAndRank() {
        login(USER, PASSWORD);
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent open = new Intent(host, MusicDetailActivity.class).putExtra("id", 1);
        MusicDetailActivity detail = Robolectric.buildActivity(MusicDetailActivity.class, open).setup().get();
        // Waits for the song name, at least one collection row and a non-empty user name before
        // reading the like count.
        assertTrue(Screens.waitFor(() -> text(detail, R.id.musicName).equals("小星星")
                && count(detail.findViewById(R.id.collectionRly)) > 0 && text(detail, R.id.userName).length() > 0));
        int likes = Integer.parseInt(text(detail, R.id.likeNumTv));
        detail.findViewById(R.id.like).performClick();
        assertTrue(Screens.waitFor(() -> text(detail, R.id.likeNumTv).equals(String.valueOf(likes + 1))));
        send(detail.findViewById(R.id.inputEditView), "曲谱评论");
        assertTrue(Screens.waitFor(() -> Screens.texts(detail).contains("曲谱评论")));
        Screens.write("music_detail", detail);
        detail.findViewById(R.id.introduction).performClick();
        // The introduction dialog is checked for the song's full title string.
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog()).contains("小星星（钢琴）"));
        detail.findViewById(R.id.rank).performClick();
        Intent rank = shadowOf(detail).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals(1, rank.getIntExtra("music_id", 0));
        ((RecyclerView) detail.findViewById(R.id.collectionRly)).getChildAt(0).performClick();
        Intent collection = shadowOf(detail).getNextStartedActivity();
        assertEquals(CollectionDetailActivity.class.getName(), collection.getComponent().getClassName());
    }

    @Test
    public void rankTabsShowPodiumAndNumberedRest() {
        login(USER, PASSWORD);
        // The first server user is taken as the logged-in one, and its city, province and country
        // ids are copied onto the added users.
        JsonObject me = MusicServer.state().getAsJsonArray("users").get(0).getAsJsonObject();
        JsonArray users = new JsonArray(), practices = new JsonArray();
        // Ids 91 to 94 each get one practice of music 1. That gives every tab enough entries for
        // the podium plus a numbered list that reaches "04".
        for (int id = 91; id <= 94; id++) {
            JsonObject user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("nick_name", "练习者" + id);
            user.addProperty("city_id", id == 94 ? 112 : me.get("city_id").getAsInt());
            user.add("province_id", me.get("province_id"));
            user.add("country_id", me.get("country_id"));
            users.add(user);
            JsonObject practice = new JsonObject();
            practice.addProperty("id", id);
            practice.addProperty("user_id", id);
            practice.addProperty("music_id", 1);
            practices.add(practice);
        }
        MusicServer.state().getAsJsonArray("users").addAll(users);
        MusicServer.state().getAsJsonArray("practices").addAll(practices);
        try {
            Intent open = new Intent().setClassName("com.hello.music", RankActivity.class.getName())
                    .putExtra("music_id", 1).putExtra("music_name", "小星星");
            RankActivity rank = Robolectric.buildActivity(RankActivity.class, open).setup().get();
            // Types 0, 1 and 2 are the national, province and city pages, selected on the pager in
            // turn.
            for (int type = 0; type < 3; type++) {
                ((ViewPager2) rank.findViewById(R.id.viewPage)).setCurrentItem(type);
                int index = type;
                // The page is looked up again on each poll because it may not exist until its tab
                // is selected. Pages are taken in fragment manager order, and the index-th one is
                // used.
                Supplier<View> root = () -> {
                    List<Fragment> pages = new ArrayList<>();
                    for (Fragment f : rank.getSupportFragmentManager().getFragments()) if (f instanceof MusicRankItemFragment) pages.add(f);
                    return pages.size() > index ? pages.get(index).getView() : null;
                };
                boolean ok = Screens.waitFor(() -> root.get() != null && count(root.get().findViewById(R.id.rankRly)) > 0
                        && Screens.texts(root.get()).contains("04"));
                // The failure message carries the tab, its row count and its texts.
                assertTrue(type + " " + (root.get() == null ? "null" : count(root.get().findViewById(R.id.rankRly)) + " " + Screens.texts(root.get())), ok);
                // tabs national, province, city: 练习者94 is of my province, not my city; 钢琴老师 of another province
                List<String> names = ranked(root.get());
                // type < 2 holds for national and province, so practiser 94 must be listed there
                // and missing from the city page.
                assertEquals(type + " " + names, type < 2, names.contains("练习者94"));
                assertEquals(type + " " + names, type == 0, names.contains("钢琴老师"));
            }
            Screens.write("rank", rank);
        } finally {
            // Removes the same JsonObject instances that were added, so the seeded rows stay as
            // they were even after a failed assert.
            for (int i = 0; i < 4; i++) {
                MusicServer.state().getAsJsonArray("practices").remove(practices.get(i));
                MusicServer.state().getAsJsonArray("users").remove(users.get(i));
            }
        }
    }

    /** The names a rank page ranks: its podium, then its list. */
    private static List<String> ranked(View page) {
        List<String> names = new ArrayList<>();
        // Podium names first (places 1 to 3), then the adapter's rows in list order.
        for (int id : new int[]{R.id.rank1Name, R.id.rank2Name, R.id.rank3Name}) names.add(((TextView) page.findViewById(id)).getText().toString());
        for (Object e : ((BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rankRly)).getAdapter()).getData()) names.add(((RankEntity) e).getNick_name());
        return names;
    }

    private static int rows(Fragment page) {
        // Classroom and community item pages use dataRly; the other result pages use data.
        RecyclerView list = page.getView().findViewById(page instanceof ClassRoomItemFragment || page instanceof CommunityItemFragment ? R.id.dataRly : R.id.data);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static void search(SearchActivity search, String word, int... tabs) {
        EditText input = search.findViewById(R.id.search);
        input.setText(word);
        // The search is started through the editor action, not through a key event.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        for (int tab : tabs) {
            // Each listed tab's page is found by the tag "f" plus its index and must show at least
            // one row.
            Fragment page = search.getSupportFragmentManager().findFragmentByTag("f" + tab);
            assertTrue("tab " + tab, Screens.waitFor(() -> page.getView() != null && rows(page) > 0));
        }
    }

    @Test
    public void searchListsMatchesInEachTab() {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SearchActivity.startActivity(host, 1, false);
        SearchActivity search = next(host, SearchActivity.class);
        // An empty word lists nothing: after the looper idles for a second, the songs page still
        // has zero rows.
        search(search, "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Fragment songs = search.getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals(0, rows(songs));
        // "练习" must fill tabs 0 and 3, and "钢琴" must fill tabs 1 and 2; tabs that are not listed
        // are not checked.
        search(search, "练习", 0, 3);
        search(search, "钢琴", 1, 2);
        Screens.write("search", search);
    }
}
