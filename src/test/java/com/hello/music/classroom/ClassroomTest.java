/*
 * Exercises the Classroom tab, a course's detail screen, lesson access by purchase or VIP, and
 * course comments against MusicServer's state. Tests locate fragments and list rows through
 * Courses, compare visible text via Screens.texts, and judge playback by comparing Courses.playing
 * with server plus LESSON. show() switches detail tabs by label, and send() fills whichever dialog
 * opened last. comment() reads comments straight from the server state. @After drops orders with
 * ids from 9000 up and clears the VIP date, so purchases and VIP set in one test do not leak into
 * the next.
 */
package com.hello.music.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hello.music.AppTest;
import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.ui.classroom.activity.BuyCourseActivity;
import com.hello.music.ui.classroom.activity.ClassRoomDetailActivity;
import com.hello.music.ui.main.activity.MainActivity;
import com.hello.music.ui.main.activity.SearchActivity;
import com.hello.music.ui.mine.activity.VIPActivity;
import com.hello.music.ui.widget.EasyNavigationBar;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import musicserver.MusicServer;

/** The Classroom tab, a course's detail and the lesson gate, against the server stand-in. */
public class ClassroomTest extends AppTest {
    /**
     * Path appended to the test's server address; a lesson plays when Courses.playing reports
     * exactly that URL.
     */
    private static final String LESSON = "files/video/lesson.mp4";

    @After
    public void restore() {
        // Only orders with id 9000 or above are removed; lower ids stay in the server state.
        MusicServer.state().getAsJsonArray("orders").asList().removeIf(o -> o.getAsJsonObject().get("id").getAsInt() >= 9000);
        // An empty effective_date is the state the VIP test overrides.
        Courses.user(USER).addProperty("effective_date", "");
    }

    @Test
    public void classroomTabPagesCoursesPerTypeTab() {
        login(USER, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.navigation_bar) != null));
        ((EasyNavigationBar) main.findViewById(R.id.navigation_bar)).selectTab(1, false);
        assertTrue(Screens.waitFor(() -> Courses.fragment(main, "ClassRoomItemFragment") != null));
        TabLayout tabs = Courses.fragment(main, "ClassRoomHomeFragment").getView().findViewById(R.id.tabLayout);
        // Three type tabs load before any text is read.
        assertTrue(Screens.waitFor(() -> tabs.getTabCount() == 3));
        Screens.write("classroom_home", main);
        List<String> texts = Screens.texts(Courses.fragment(main, "ClassRoomHomeFragment").getView());
        assertTrue(texts.contains(main.getString(R.string.hot_class)) && texts.contains("入门") && texts.contains("进阶"));
        // the recommended piano courses: 1, 4, 7 and 10
        assertTrue(Screens.waitFor(() -> Courses.row(main, "ClassRoomItemFragment", 3) != null));
        texts = Screens.texts(Courses.fragment(main, "ClassRoomItemFragment").getView());
        assertTrue(texts.contains("钢琴课程1") && texts.contains("钢琴课程10") && !texts.contains("钢琴课程2"));

        Courses.fragment(main, "ClassRoomHomeFragment").getView().findViewById(R.id.search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Courses.row(main, "ClassRoomItemFragment", 0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassRoomDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The course is passed to the detail screen as a "data" string extra.
        assertTrue(detail.getStringExtra("data").contains("钢琴课程1"));
    }

    @Test
    public void courseDetailShowsHeaderChaptersCommentsAndIntroduction() {
        login(USER, PASSWORD);
        ClassRoomDetailActivity detail = Courses.open(2).get();
        List<String> texts = Screens.texts(detail);
        assertTrue(texts.contains("钢琴课程2"));
        assertTrue(texts.contains(detail.getString(R.string.class_string_6)) && texts.contains(detail.getString(R.string.class_string_7)));
        // Chapter and lesson labels and the 40.00 price come from course 2's data.
        assertTrue(texts.contains("第1章") && texts.contains("第2节") && texts.contains("40.00"));
        Screens.write("classroom_detail", detail);
        Fragment about = show(detail, "About");
        assertEquals("ClassRoomIntroduceFragment", about.getClass().getSimpleName());
        // The introduction text loads after the page is shown, so it is awaited.
        assertTrue(Screens.waitFor(() -> Screens.texts(about.getView()).toString().contains("本课程共两章")));
        Screens.write("classroom_detail_about", detail);
    }

    @Test
    public void freeLessonPlaysItsVideo() {
        login(USER, PASSWORD);
        ClassRoomDetailActivity detail = Courses.open(1).get();
        Courses.row(detail, "ClassChapterFragment", 1).performClick();
        // Row 1 is a free lesson, so tapping it starts playback without any dialog.
        assertTrue(Screens.waitFor(() -> (server + LESSON).equals(Courses.playing(detail))));
    }

    @Test
    public void lockedLessonOffersBuyOrVip() {
        login(USER, PASSWORD);
        ClassRoomDetailActivity detail = Courses.open(1).get();
        Courses.row(detail, "ClassChapterFragment", 2).performClick();
        // A locked lesson starts no playback.
        assertNull(Courses.playing(detail));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && Screens.texts(dialog).contains("钢琴课程1"));
        dialog.findViewById(R.id.buyTv).performClick();
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(BuyCourseActivity.class.getName(), buy.getComponent().getClassName());
        // The buy screen gets the course id as an int extra.
        assertEquals(1, buy.getExtras().getInt("id"));
        Courses.row(detail, "ClassChapterFragment", 4).performClick();
        // Row 4 is also locked; its dialog's vip button opens VIPActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.vip).performClick();
        assertEquals(VIPActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockedLessonDownloadOffersBuyAndFetchesNothing() {
        login(USER, PASSWORD);
        Courses.tapDownload(1, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing() && dialog.findViewById(R.id.buyTv) != null);
        // No DownloadService start is recorded, so nothing is fetched for a locked lesson.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void boughtCourseOpensItsLessons() {
        // The purchase is recorded on the server before login, so the first detail load already
        // sees it.
        Courses.buy(USER, 1);
        login(USER, PASSWORD);
        ClassRoomDetailActivity detail = Courses.open(1).get();
        // The buy bar disappears once the course is owned.
        assertTrue(Screens.waitFor(() -> detail.findViewById(R.id.buy_layout).getVisibility() == View.GONE));
        Courses.row(detail, "ClassChapterFragment", 5).performClick();
        assertTrue(Screens.waitFor(() -> (server + LESSON).equals(Courses.playing(detail))));
    }

    @Test
    public void vipAloneBuysLessonsButPlaysBoughtOnes() {
        // A far-future effective_date makes the user a VIP.
        Courses.user(USER).addProperty("effective_date", "2999-01-01 00:00:00");
        login(USER, PASSWORD);
        ClassRoomDetailActivity detail = Courses.open(1).get();
        Courses.row(detail, "ClassChapterFragment", 2).performClick();
        // Even as a VIP, a locked lesson of an unbought course goes straight to BuyCourseActivity.
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(BuyCourseActivity.class.getName(), buy.getComponent().getClassName());
        assertNull(Courses.playing(detail));

        // Buying course 2 mid-test needs no re-login; reopening the detail reflects it.
        Courses.buy(USER, 2);
        ClassRoomDetailActivity bought = Courses.open(2).get();
        Courses.row(bought, "ClassChapterFragment", 2).performClick();
        assertTrue(Screens.waitFor(() -> (server + LESSON).equals(Courses.playing(bought))));
    }

    @Test
    public void courseCommentsPublishReplyLikeDelete() {
        login(USER, PASSWORD);
        ClassRoomDetailActivity detail = Courses.open(5).get();
        assertEquals("ClassCommentFragment", show(detail, "Comments").getClass().getSimpleName());
        assertTrue(Screens.waitFor(() -> Courses.fragment(detail, "ClassCommentFragment") != null && Courses.fragment(detail, "ClassCommentFragment").getView() != null));
        // commentAction opens the input dialog that send() fills.
        Courses.fragment(detail, "ClassCommentFragment").getView().findViewById(R.id.commentAction).performClick();
        send("好课");
        assertTrue(Screens.waitFor(() -> Courses.row(detail, "ClassCommentFragment", 0) != null
                && Screens.texts(Courses.row(detail, "ClassCommentFragment", 0)).contains("好课")));
        // Tapping a comment's text opens a reply dialog for that comment.
        Courses.row(detail, "ClassCommentFragment", 0).findViewById(R.id.data).performClick();
        send("同意");
        assertTrue(Screens.waitFor(() -> Screens.texts(Courses.row(detail, "ClassCommentFragment", 0)).contains("同意")));
        JsonObject mine = comment("好课");
        // The reply's pid links it to the first comment's id.
        assertEquals(mine.get("id").getAsInt(), comment("同意").get("pid").getAsInt());

        Courses.row(detail, "ClassCommentFragment", 0).findViewById(R.id.likeNumTv).performClick();
        // Both the server count and the row's label must read 1 after the first tap.
        assertTrue(Screens.waitFor(() -> comment("好课").get("like_num").getAsInt() == 1
                && "1".contentEquals(((TextView) Courses.row(detail, "ClassCommentFragment", 0).findViewById(R.id.likeNumTv)).getText())));
        Courses.row(detail, "ClassCommentFragment", 0).findViewById(R.id.likeNumTv).performClick();
        // A second tap on likeNumTv undoes the like.
        assertTrue(Screens.waitFor(() -> comment("好课").get("like_num").getAsInt() == 0));

        Courses.row(detail, "ClassCommentFragment", 0).findViewById(R.id.data).performLongClick();
        Screens.waitFor(() -> detail.findViewById(R.id.menu1) != null);
        // The long-press menu holds exactly two entries: delete, then cancel.
        assertEquals(List.of(detail.getString(R.string.comment_delete), detail.getString(R.string.rationale_ask_cancel)), Screens.texts((View) detail.findViewById(R.id.menu1).getParent()));
        detail.findViewById(R.id.menu1).performClick();
        // Deleting the comment also removes its reply from the server.
        assertTrue(Screens.waitFor(() -> comment("好课") == null && comment("同意") == null));
    }

    /** Selects the course detail's tab a user finds by its label; gives the page it shows. */
    private static Fragment show(ClassRoomDetailActivity detail, String label) {
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        // Every tab whose custom view contains the label is selected; with several matches, the
        // last one wins.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (Screens.texts(tabs.getTabAt(i).getCustomView()).contains(label)) tabs.getTabAt(i).select();
        }
        // Idling the main looper lets the tab selection move the ViewPager2 before the page is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which
        // here is taken to be the current position.
        return detail.getSupportFragmentManager().findFragmentByTag("f" + ((ViewPager2) detail.findViewById(R.id.viewPage)).getCurrentItem());
    }

    private static void send(String text) {
        // Writes into whichever dialog opened last, so it must follow the click that opened the
        // input box.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText(text);
        input.findViewById(R.id.tv_send).performClick();
    }

    private static JsonObject comment(String content) {
        for (JsonElement e : MusicServer.state().getAsJsonArray("comments")) {
            // Returns the first comment with exactly this content, or null once it is deleted.
            if (e.getAsJsonObject().get("content").getAsString().equals(content)) return e.getAsJsonObject();
        }
        return null;
    }
}
