/*
 * Covers buying a course with points through BuyCourseActivity and downloading a lesson through
 * DownloadService against MusicServer's state. Purchase tests set the user's point balance, reach
 * the buy screen via the locked lesson's dialog in openBuy, and check the PayResultActivity
 * intent, the balance and the orders list through bought(). The download test runs the captured
 * service intent itself, then checks the row icon, the stored file and the database rows. It
 * follows the lesson into MyClassActivity and deletes it there. @After removes paid orders and
 * zeroes the user's points so each test starts from the same server state.
 */
package com.hello.music.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hello.music.AppTest;
import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.data.source.local.room.DataBase;
import com.hello.music.ui.classroom.DownloadService;
import com.hello.music.ui.classroom.activity.BuyCourseActivity;
import com.hello.music.ui.classroom.activity.ClassRoomDetailActivity;
import com.hello.music.ui.mine.activity.MyClassActivity;
import com.hello.music.ui.mine.activity.PayResultActivity;
import com.hello.music.utils.FileUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import musicserver.MusicServer;

/** Buying a course with music points, and downloading a lesson. */
public class BuyCourseTest extends AppTest {

    @After
    public void restore() {
        // Gson's asList() is a live view, so removeIf deletes from the server's orders array
        // itself; every order with pay_status 1 goes, whichever test made it.
        MusicServer.state().getAsJsonArray("orders").asList().removeIf(o -> o.getAsJsonObject().get("pay_status").getAsInt() == 1);
        Courses.user(USER).addProperty("point", 0);
    }

    private static boolean bought(int course) {
        for (JsonElement e : MusicServer.state().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            // A purchase counts only as an order of type 3 for this course with pay_status 1.
            if (o.get("target_id").getAsInt() == course && o.get("type").getAsInt() == 3 && o.get("pay_status").getAsInt() == 1) return true;
        }
        return false;
    }

    /** Opens BuyCourseActivity as the locked lesson's dialog does. */
    private static BuyCourseActivity openBuy(int course) {
        // Row 2 of the chapter list is a locked lesson, so tapping it shows the dialog with buyTv.
        ClassRoomDetailActivity detail = Courses.open(course).get();
        Courses.row(detail, "ClassChapterFragment", 2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buyTv).performClick();
        BuyCourseActivity buy = Robolectric.buildActivity(BuyCourseActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // Formatting buy_course_8 with 0 and deleting every digit leaves the fixed part of the
        // points line, so the wait matches whatever balance is shown.
        assertTrue(Screens.waitFor(() -> Screens.texts(buy).contains("钢琴课程" + course) && Screens.texts(buy).toString().contains(buy.getString(R.string.buy_course_8, 0).replaceAll("\\d", "").trim())));
        return buy;
    }

    @Test
    public void payingWithEnoughPointsBuysTheCourse() {
        Courses.user(USER).addProperty("point", 100);
        login(USER, PASSWORD);
        BuyCourseActivity buy = openBuy(1);
        // Waits for the loaded balance, since openBuy accepted any number.
        assertTrue(Screens.waitFor(() -> Screens.texts(buy).contains(buy.getString(R.string.buy_course_8, 100))));
        List<String> shown = Screens.texts(buy);
        // Everything from the course title down must appear in exactly this order, including the
        // 30.00 price.
        assertEquals(List.of("钢琴课程1", "30.00", buy.getString(R.string.music_icon_recharge_7, "30.00"), buy.getString(R.string.buy_course_8, 100), buy.getString(R.string.music_icon_recharge), buy.getString(R.string.pay_now)),
                shown.subList(shown.indexOf("钢琴课程1"), shown.size()));
        Screens.write("classroom_buy", buy);
        buy.findViewById(R.id.payActionTv).performClick();
        // Success finishes the buy screen.
        assertTrue(Screens.waitFor(buy::isFinishing));
        Intent result = shadowOf(buy).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("result", false));
        // 100 points minus the 30.00 price leaves 70.
        assertEquals(70, Courses.user(USER).get("point").getAsInt());
        assertTrue(bought(1));
    }

    @Test
    public void payingWithoutEnoughPointsFails() {
        // 29 is one point short of the 30.00 price.
        Courses.user(USER).addProperty("point", 29);
        login(USER, PASSWORD);
        BuyCourseActivity buy = openBuy(1);
        buy.findViewById(R.id.payActionTv).performClick();
        // peek leaves the intent in place for getNextStartedActivity to take on the next line.
        assertTrue(Screens.waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null));
        Intent result = shadowOf(buy).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(result.getBooleanExtra("result", true));
        // On failure the buy screen stays open.
        assertFalse(buy.isFinishing());
        // The balance is untouched and no paid order is recorded.
        assertEquals(29, Courses.user(USER).get("point").getAsInt());
        assertFalse(bought(1));
    }

    @Test
    public void downloadedLessonIsStoredMarkedListedAndDeleted() {
        login(USER, PASSWORD);
        ClassRoomDetailActivity detail = Courses.tapDownload(3, 1);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        // Robolectric records started services without running them, so the test builds
        // DownloadService from the captured intent and starts it with flags 0 and start id 1.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        DataBase db = DataBase.getInstance(detail);
        assertTrue(Screens.waitFor(() -> {
            ImageView icon = Courses.row(detail, "ClassChapterFragment", 1).findViewById(R.id.statusIv);
            Drawable d = icon.getDrawable();
            // The row counts as downloaded only once its status icon was created from
            // ic_download_completed.
            return d != null && shadowOf(d).getCreatedFromResId() == R.mipmap.ic_download_completed;
        }));
        assertTrue(FileUtil.checkFile(detail, "lesson.mp4"));
        Object[] rows = new Object[2];
        // Room refuses main-thread queries unless configured otherwise, so the rows are read on a
        // separate thread; the array carries the results out of the lambda.
        Thread reader = new Thread(() -> {
            rows[0] = db.getClassDao().queryAllDownloadClass(1).get(0).getData();
            rows[1] = db.getClassChapterDao().queryClassChapter(3).getData();
        });
        reader.start();
        assertTrue(Screens.waitFor(() -> !reader.isAlive()));
        // One row holds the course and one holds the chapter.
        assertTrue(((String) rows[0]).contains("钢琴课程3") && ((String) rows[1]).contains("第4节"));

        // MyClassActivity opened with position 1 shows its downloaded list, where the lesson
        // should appear.
        Intent intent = new Intent(detail, MyClassActivity.class).putExtra("position", 1);
        MyClassActivity mine = Robolectric.buildActivity(MyClassActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> Courses.row(mine, "DownloadClassFragment", 0) != null
                && Screens.texts(Courses.row(mine, "DownloadClassFragment", 0)).contains("钢琴课程3")));
        Courses.row(mine, "DownloadClassFragment", 0).findViewById(R.id.delete_view).performClick();
        // Deleting from the list removes the stored file.
        assertTrue(Screens.waitFor(() -> !FileUtil.checkFile(detail, "lesson.mp4")));
        assertTrue(Screens.waitFor(() -> {
            // The query runs on its own thread on every poll and is joined before rows[0] is read;
            // rows[0] is reused to hold the Boolean result.
            Thread query = new Thread(() -> rows[0] = db.getClassDao().queryAllDownloadClass(1).isEmpty() && db.getClassChapterDao().queryClassChapter(3) == null);
            query.start();
            try {
                query.join();
            } catch (InterruptedException e) {
                // An interrupted join counts as not yet deleted, so the wait keeps polling.
                return false;
            }
            return Boolean.TRUE.equals(rows[0]);
        }));
    }
}
