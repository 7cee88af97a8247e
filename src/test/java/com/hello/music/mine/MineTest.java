/*
 * Drives the Mine tab and the screens it opens under Robolectric, with expected values read from
 * the server's JSON tables through Social.rows and Social.n so the assertions follow the seeded
 * data. Each test logs in and reaches MineFragment inside MainActivity. It then clicks a row and
 * follows the activity that row started with Social.next, or reads the intent with shadowOf.
 * Finally it compares visible texts or RecyclerView data with the matching table rows. Replies
 * arrive asynchronously, so checks wait through Screens.waitFor. Tests that change shared rows put
 * them back in restoreEditedUser or in finally blocks, because later tests read the same state.
 */
package com.hello.music.mine;

import static com.hello.music.Screens.texts;
import static com.hello.music.Screens.waitFor;
import static com.hello.music.community.Social.data;
import static com.hello.music.community.Social.n;
import static com.hello.music.community.Social.row;
import static com.hello.music.community.Social.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hello.music.AppTest;
import com.hello.music.R;
import com.hello.music.community.Social;
import com.hello.music.ui.main.activity.MainActivity;
import com.hello.music.ui.main.dialog.KeyboardDialog;
import com.hello.music.ui.mine.MineFragment;
import com.hello.music.ui.widget.EasyNavigationBar;
import com.hello.music.ui.main.activity.MusicDetailActivity;
import com.hello.music.ui.main.entity.MusicItemEntity;
import com.hello.music.ui.mine.activity.MallActivity;
import com.hello.music.ui.mine.activity.MyMusicActivity;
import com.hello.music.ui.mine.fragment.MusicHistoryFragment;
import com.hello.music.ui.mine.fragment.MyMusicFragment;
import com.hello.music.ui.mine.activity.MessageNotificationListActivity;
import com.hello.music.ui.mine.activity.MsgDetailActivity;
import com.hello.music.ui.mine.activity.OrderActivity;
import com.hello.music.ui.mine.activity.SysMsgActivity;
import com.hello.music.ui.mine.activity.ExamineMsgActivity;
import com.hello.music.ui.mine.activity.FollowMsgActivity;
import com.hello.music.ui.mine.activity.LikeMsgActivity;
import com.hello.music.ui.mine.activity.UserInfoEditActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import java.util.List;
import java.util.stream.Collectors;

import musicserver.MusicServer;

/** The Mine tab: profile and counts, profile editing, messages, orders and the mall. */
public class MineTest extends AppTest {

    /**
     * Looks the row up on every call, so it reflects edits made during the test; get(0) throws if
     * USER has no row.
     */
    private static JsonObject me() {
        return rows("users", u -> u.get("user_name").getAsString().equals(USER)).get(0);
    }

    @Test
    public void minePageShowsProfileCountsAndOpensItsRows() {
        login(USER, PASSWORD);
        MainActivity main = Social.main();
        View mine = Social.tab(main, MineFragment.class).getView();
        TextView name = mine.findViewById(R.id.name);
        // Waits because the nickname only appears once the profile reply has been bound.
        assertTrue(waitFor(() -> name.getText().toString().equals(me().get("nick_name").getAsString())));
        // The phone is expected already masked and wrapped in the mine_string_1 format.
        assertEquals(main.getString(R.string.mine_string_1, "138****0000"), ((TextView) mine.findViewById(R.id.phone)).getText().toString());
        assertEquals(String.valueOf(n(me(), "point")), ((TextView) mine.findViewById(R.id.point)).getText().toString());
        assertEquals(main.getString(R.string.mine_string_4), ((TextView) mine.findViewById(R.id.action)).getText().toString());
        // The upload count is every musics row whose user_id equals the user's id, whatever its
        // examine status.
        int uploads = rows("musics", m -> n(m, "user_id") == n(me(), "id")).size();
        assertTrue(waitFor(() -> texts(mine.findViewById(R.id.uploadMusicTv)).contains(String.valueOf(uploads))));
        assertTrue(texts(mine.findViewById(R.id.downloadMusicTv)).contains("0"));
        com.hello.music.Screens.write("mine_tab", main);

        mine.findViewById(R.id.message).performClick();
        // getNextStartedActivity removes the intent it returns, so each check reads only the
        // activity started by the click just before it.
        assertEquals(MessageNotificationListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        mine.findViewById(R.id.my_function_consumption).performClick();
        assertEquals(OrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        mine.findViewById(R.id.keyboardView).performClick();
        // This row opens a KeyboardDialog instead of starting an activity, so the check looks at
        // the latest shown dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof KeyboardDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Deep copy of the edited user's row taken before any change; it stays null in tests that edit
     * nothing, so the restore does nothing for them.
     */
    private JsonObject edited;

    /** Gives the edited user back its profile, which other tests read. */
    @After
    public void restoreEditedUser() {
        if (edited == null) return;
        JsonObject user = rows("users", u -> n(u, "id") == n(edited, "id")).get(0);
        // Writes each saved key back into the live row rather than replacing the row, so every
        // holder of that object sees the original values again; keys added during the test are not
        // removed.
        for (String key : edited.keySet()) user.add(key, edited.get(key));
    }

    @Test
    public void editedProfileIsSavedAndShownOnMine() throws Exception {
        // Uses the second seeded account so the main user's profile, which other tests check, is
        // never touched.
        login("13900000000", "654321");
        edited = rows("users", u -> u.get("user_name").getAsString().equals("13900000000")).get(0).deepCopy();
        // Builds its own controller instead of calling Social.main so the test can pause
        // MainActivity before saving and resume it afterwards, which is what makes the Mine tab
        // reload.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Social.tab needs the navigation bar's pager adapter, which is set only after setup
        // finishes its async work.
        assertTrue(waitFor(() -> main.findViewById(R.id.navigation_bar) != null
                && ((EasyNavigationBar) main.findViewById(R.id.navigation_bar)).getViewPager().getAdapter() != null));
        View mine = Social.tab(main, MineFragment.class).getView();
        mine.findViewById(R.id.headerLayout).performClick();
        UserInfoEditActivity edit = Social.next(main, UserInfoEditActivity.class);
        EditText nameTv = edit.findViewById(R.id.nameTv);
        // Waits for the name field to be prefilled from the server, otherwise the late prefill
        // would overwrite the new name.
        assertTrue(waitFor(() -> nameTv.getText().length() > 0));
        nameTv.setText("新名字");
        edit.findViewById(R.id.gender_tv).performClick();
        // Option index 1 of the gender picker is expected to show info_edit_string_7 and be stored
        // as sex 2.
        Social.pick(1);
        assertEquals(edit.getString(R.string.info_edit_string_7), ((TextView) edit.findViewById(R.id.gender_tv)).getText().toString());
        JsonObject country = MusicServer.state().getAsJsonArray("regions").get(0).getAsJsonObject();
        // Takes the first country, its last province and that province's first city; the pick
        // below uses the same indices 0, size - 1 and 0.
        JsonObject province = country.getAsJsonArray("children").get(country.getAsJsonArray("children").size() - 1).getAsJsonObject();
        JsonObject city = province.getAsJsonArray("children").get(0).getAsJsonObject();
        edit.findViewById(R.id.location_edt).performClick();
        Social.pick(0, country.getAsJsonArray("children").size() - 1, 0);
        // The location label is the three names joined with no separator.
        assertEquals(country.get("name").getAsString() + province.get("name").getAsString() + city.get("name").getAsString(),
                ((TextView) edit.findViewById(R.id.location_edt)).getText().toString());

        edit.findViewById(R.id.upload_avatar).performClick();
        // A few bytes under a .png name are enough for the upload; settle lets the upload reply
        // arrive before save is pressed.
        Social.pickFile(edit, ".png", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        Social.settle();

        controller.pause();
        edit.findViewById(R.id.save).performClick();
        // Finishing the edit screen is the sign that the save request succeeded.
        assertTrue(waitFor(edit::isFinishing));
        JsonObject user = rows("users", u -> u.get("user_name").getAsString().equals("13900000000")).get(0);
        assertEquals("新名字", user.get("nick_name").getAsString());
        assertEquals(2, n(user, "sex"));
        assertEquals(n(city, "id"), n(user, "city_id"));
        assertEquals(n(province, "id"), n(user, "province_id"));
        String avatar = user.get("head_portrait").getAsString();
        // Only the upload/ prefix is checked, because the rest of the stored path is chosen by the
        // server.
        assertTrue(avatar.startsWith("upload/"));

        // Resuming MainActivity makes the Mine tab fetch the profile again, so the new name must
        // show without reopening the tab.
        controller.resume();
        TextView name = mine.findViewById(R.id.name);
        assertTrue(waitFor(() -> name.getText().toString().equals("新名字")));

        mine.findViewById(R.id.headerLayout).performClick();
        UserInfoEditActivity again = Social.next(main, UserInfoEditActivity.class);
        assertTrue(waitFor(() -> ((EditText) again.findViewById(R.id.nameTv)).length() > 0));
        // Saving again without picking an avatar must leave head_portrait unchanged, checked
        // against the value stored by the first save.
        again.findViewById(R.id.save).performClick();
        assertTrue(waitFor(again::isFinishing));
        assertEquals(avatar, user.get("head_portrait").getAsString());
    }

    @Test
    public void messagesShowKindsMarkReadListAndOpenSystemDetail() {
        login(USER, PASSWORD);
        MainActivity main = Social.main();
        Social.tab(main, MineFragment.class).getView().findViewById(R.id.message).performClick();
        MessageNotificationListActivity list = Social.next(main, MessageNotificationListActivity.class);
        // Expected badge count is user 1's type-1 messages with is_read 0; for example, three such
        // rows must show "3".
        int systemUnread = rows("messages", m -> n(m, "user_id") == 1 && n(m, "type") == 1 && n(m, "is_read") == 0).size();
        TextView systemNum = list.findViewById(R.id.tv_system_num);
        assertTrue(waitFor(() -> systemNum.getText().toString().equals(String.valueOf(systemUnread))));
        assertEquals(View.VISIBLE, systemNum.getVisibility());
        // The comment badge is counted the same way over type 4.
        assertEquals(String.valueOf(rows("messages", m -> n(m, "user_id") == 1 && n(m, "type") == 4 && n(m, "is_read") == 0).size()),
                ((TextView) list.findViewById(R.id.tv_comment_num)).getText().toString());
        com.hello.music.Screens.write("mine_messages", list);
        TextView systemText = list.findViewById(R.id.tv_system_content);
        // The system button must show both its label and the latest system message text.
        assertTrue(texts(list.findViewById(R.id.btn_system)).containsAll(List.of(list.getString(R.string.message_string_2), systemText.getText().toString())));
        // The badge must sit wholly to the right of the preview text, with no overlap.
        assertTrue(systemNum.getLeft() >= systemText.getRight());

        list.findViewById(R.id.btn_system).performClick();
        SysMsgActivity sys = Social.next(list, SysMsgActivity.class);
        // Checked without a wait, so every type-1 message must already be marked read when
        // Social.next returns the opened list.
        assertTrue(rows("messages", m -> n(m, "user_id") == 1 && n(m, "type") == 1 && n(m, "is_read") == 0).isEmpty());
        RecyclerView rv = sys.findViewById(R.id.msg_rv);
        int all = rows("messages", m -> n(m, "user_id") == 1 && n(m, "type") == 1).size();
        // The list holds every type-1 message of user 1, read or unread.
        assertTrue(waitFor(() -> data(rv).size() == all));
        JsonObject first = rows("messages", m -> n(m, "user_id") == 1 && n(m, "type") == 1).get(0);

        row(rv, 0).performClick();
        MsgDetailActivity detail = Social.next(sys, MsgDetailActivity.class);
        TextView title = detail.findViewById(R.id.title_text);
        // The title is filled from a detail reply, so the test waits for it before reading the
        // body.
        assertTrue(waitFor(() -> title.getText().length() > 0));
        assertTrue(texts(detail).contains(((TextView) detail.findViewById(R.id.content_text)).getText().toString()));

        row(rv, 0).findViewById(R.id.delete_view).performClick();
        // Deleting from the first row must drop both the adapter and the table by exactly one,
        // e.g. from 4 to 3.
        assertTrue(waitFor(() -> data(rv).size() == all - 1));
        assertEquals(all - 1, rows("messages", m -> n(m, "user_id") == 1 && n(m, "type") == 1).size());
    }

    /**
     * Nickname of the user row with this id; throws if no row matches.
     */
    private static String nick(int id) {
        return rows("users", u -> n(u, "id") == id).get(0).get("nick_name").getAsString();
    }

    /** Opens a message kind from the list and returns its rows' texts once they are all shown. */
    private static List<String> kind(MessageNotificationListActivity list, int button, Class<? extends Activity> screen, int type) {
        list.findViewById(button).performClick();
        Activity kind = Social.next(list, screen);
        RecyclerView rv = kind.findViewById(R.id.msg_rv);
        // Waits until the adapter holds as many rows as the table has messages of this type for
        // user 1, so the first row is bound before its texts are read.
        assertTrue(waitFor(() -> data(rv).size() == rows("messages", m -> n(m, "user_id") == 1 && n(m, "type") == type).size()));
        List<String> shown = texts(row(rv, 0));
        // Finishing the screen lets the next call open another kind from the same list.
        kind.finish();
        return shown;
    }

    @Test
    public void followLikeAndExamineListsShowTheirMessages() {
        login(USER, PASSWORD);
        // Keeps the message rows and their is_read values side by side, so the finally block can
        // write each flag back into the same row object.
        List<JsonObject> seen = rows("messages", m -> n(m, "user_id") == 1);
        List<Integer> unread = seen.stream().map(m -> n(m, "is_read")).collect(Collectors.toList());
        try {
            // Starts the message list directly, without MainActivity, because only its buttons are
            // needed.
            MessageNotificationListActivity list = Robolectric.buildActivity(MessageNotificationListActivity.class).setup().get();
            JsonObject follow = rows("messages", m -> n(m, "user_id") == 1 && n(m, "type") == 2).get(0);
            List<String> row = kind(list, R.id.btn_follow, FollowMsgActivity.class, 2);
            // A follow row's first text is the sender's nickname and its second text ends with
            // string_msg_followed.
            assertEquals(nick(n(follow, "from_user_id")), row.get(0));
            assertTrue(row.get(1).endsWith(list.getString(R.string.string_msg_followed)));
            // Opening the follow list must leave no unread follow message for user 1.
            assertTrue(rows("messages", m -> n(m, "user_id") == 1 && n(m, "type") == 2 && n(m, "is_read") == 0).isEmpty());

            JsonObject like = rows("messages", m -> n(m, "user_id") == 1 && n(m, "type") == 3).get(0);
            assertTrue(kind(list, R.id.btn_like, LikeMsgActivity.class, 3).containsAll(List.of(nick(n(like, "from_user_id")), like.get("content").getAsString())));

            JsonObject examine = rows("messages", m -> n(m, "user_id") == 1 && n(m, "type") == 5).get(0);
            assertTrue(kind(list, R.id.btn_examine, ExamineMsgActivity.class, 5).containsAll(List.of(
                    list.getString(n(examine, "type_status") == 2 ? R.string.string_msg_examine_status_success : R.string.string_msg_examine_status_fail),
                    examine.get("content").getAsString())));
        } finally {
            // Restores the read flags even if an assertion failed, because the other message tests
            // count unread rows.
            for (int i = 0; i < seen.size(); i++) seen.get(i).addProperty("is_read", unread.get(i));
        }
    }

    @Test
    public void likedSongsTabListsASongLikedOnItsPage() {
        login(USER, PASSWORD);
        MusicDetailActivity detail = Robolectric.buildActivity(MusicDetailActivity.class, new Intent().putExtra("id", 2)).setup().get();
        TextView likes = detail.findViewById(R.id.likeNumTv);
        // Waits for both the like count and the song name, so the click acts on a loaded song.
        assertTrue(waitFor(() -> likes.length() > 0 && ((TextView) detail.findViewById(R.id.musicName)).length() > 0));
        String before = likes.getText().toString();
        detail.findViewById(R.id.like).performClick();
        // A changed count shows the like reached the server before the liked list is opened.
        assertTrue(waitFor(() -> !likes.getText().toString().equals(before)));
        try {
            MainActivity main = Social.main();
            View mine = Social.tab(main, MineFragment.class).getView();
            mine.findViewById(R.id.collectionMusicTv).performClick();
            MyMusicActivity liked = Social.next(main, MyMusicActivity.class);
            // Type 0 selects the liked-songs page among the MyMusicFragment pages.
            RecyclerView list = musicList(liked, MyMusicFragment.class, 0);
            assertTrue(waitFor(() -> data(list).stream().anyMatch(m -> ((MusicItemEntity) m).getId() == 2)));
            List<MusicItemEntity> songs = data(list);
            // Finds song 2's position in the adapter data, so the test does not depend on where
            // the list places it.
            row(list, songs.indexOf(songs.stream().filter(m -> m.getId() == 2).findFirst().get())).performClick();
            Intent open = shadowOf(liked).getNextStartedActivity();
            assertEquals(MusicDetailActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(2, open.getIntExtra("id", 0));
        } finally {
            // A second click on like toggles it back, and the wait confirms the count returned to
            // its first value.
            detail.findViewById(R.id.like).performClick();
            assertTrue(waitFor(() -> likes.getText().toString().equals(before)));
        }
    }

    /**
     * Waits until a fragment of the given class with a view exists and, when arg is 0 or more, has
     * a "type" argument equal to arg; a negative arg skips the argument check. The same predicate
     * then picks that fragment and returns its musicRly list.
     */
    private static RecyclerView musicList(MyMusicActivity screen, Class<? extends androidx.fragment.app.Fragment> type, int arg) {
        assertTrue(waitFor(() -> Social.all(screen.getSupportFragmentManager().getFragments()).stream().anyMatch(f -> type.isInstance(f)
                && f.getView() != null && (arg < 0 || f.getArguments().getInt("type") == arg))));
        return Social.all(screen.getSupportFragmentManager().getFragments()).stream().filter(f -> type.isInstance(f)
                && f.getView() != null && (arg < 0 || f.getArguments().getInt("type") == arg)).findFirst().get().getView().findViewById(R.id.musicRly);
    }

    @Test
    public void myMusicListsUploadsAndHistoryDeletesFromHistory() {
        login(USER, PASSWORD);
        // User 1's first music row is the upload the test changes and later restores.
        JsonObject upload = rows("musics", m -> n(m, "user_id") == 1).get(0);
        JsonObject h = new JsonObject();
        // Adds one history row pointing at music 1 for user 1, so the history page has exactly one
        // entry; the delete at the end removes it, not a finally block.
        h.addProperty("id", 5000);
        h.addProperty("user_id", 1);
        h.addProperty("kind", "music");
        h.addProperty("target_id", 1);
        MusicServer.state().getAsJsonArray("history").add(h);
        MainActivity main = Social.main();
        View mine = Social.tab(main, MineFragment.class).getView();
        // Set after the Mine tab is loaded but before the uploads page opens, so the page loads
        // the row with status 1.
        upload.addProperty("examine_status", 1);
        try {
            mine.findViewById(R.id.uploadMusicTv).performClick();
            MyMusicActivity uploads = Social.next(main, MyMusicActivity.class);
            RecyclerView list = musicList(uploads, MyMusicFragment.class, 2);
            assertTrue(waitFor(() -> data(list).size() == 1));
            // An upload with status 1 must show the class_status_3 label.
            assertTrue(texts(row(list, 0)).contains(uploads.getString(R.string.class_status_3)));
            row(list, 0).performClick();
            // Tapping an upload with that status must start no activity.
            assertNull(shadowOf(uploads).getNextStartedActivity());
            upload.addProperty("examine_status", 2);
            ((SmartRefreshLayout) list.getParent()).autoRefresh();
            assertTrue(waitFor(() -> ((MusicItemEntity) data(list).get(0)).getExamine_status() == 2));
            row(list, 0).performClick();
            Intent detail = shadowOf(uploads).getNextStartedActivity();
            assertEquals(MusicDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The detail intent must carry the upload's own id.
            assertEquals(n(upload, "id"), detail.getIntExtra("id", 0));
        } finally {
            // Status 2 is the value written back whether or not the assertions passed.
            upload.addProperty("examine_status", 2);
        }

        mine.findViewById(R.id.historyTv).performClick();
        MyMusicActivity history = Social.next(main, MyMusicActivity.class);
        RecyclerView played = musicList(history, MusicHistoryFragment.class, -1);
        assertTrue(waitFor(() -> data(played).size() == 1));
        row(played, 0).findViewById(R.id.delete_view).performClick();
        assertTrue(waitFor(() -> data(played).isEmpty()));
        // Deleting from the history page must remove every music history row of user 1 from the
        // table.
        assertTrue(rows("history", x -> n(x, "user_id") == 1 && x.get("kind").getAsString().equals("music")).isEmpty());
    }

    @Test
    public void ordersListTheUsersOrdersPaged() {
        login("13900000000", "654321");
        MainActivity main = Social.main();
        Social.tab(main, MineFragment.class).getView().findViewById(R.id.my_function_consumption).performClick();
        OrderActivity orders = Social.next(main, OrderActivity.class);
        RecyclerView rv = orders.findViewById(R.id.dataRly);
        // Expected rows are user 2's orders with a type other than 2; user 2 is the account logged
        // in here.
        int mine = rows("orders", o -> n(o, "user_id") == 2 && n(o, "type") != 2).size();
        assertTrue(mine > 0);
        // Only the first page of at most 10 orders is shown, so 14 orders give 10 rows and 3
        // orders give 3.
        assertTrue(waitFor(() -> data(rv).size() == Math.min(10, mine)));
        // The first row must contain the content of user 2's first order in the table, whatever
        // its type.
        assertTrue(texts(row(rv, 0)).contains(rows("orders", o -> n(o, "user_id") == 2).get(0).get("content").getAsString()));
    }

    @Test
    public void mallListsGoodsAndHandsTheLinkToTheBrowser() {
        // Opens the mall without logging in.
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        RecyclerView rv = mall.findViewById(R.id.dataRly);
        int goods = rows("mall", x -> true).size();
        assertTrue(waitFor(() -> data(rv).size() == Math.min(10, goods)));
        row(rv, 0).performClick();
        Intent browser = shadowOf(mall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Tapping a good must start ACTION_VIEW with that good's jump_url as the intent data.
        assertEquals(rows("mall", x -> true).get(0).get("jump_url").getAsString(), browser.getDataString());
    }
}
