/*
 * Checks the My courses screen against the in-process music server. The test first writes a
 * purchase of course 6 into the server's state and opens course 7, then opens MyClassActivity and
 * reads rows from the bought-courses tab and the history tab. Deleting the history row is
 * confirmed by polling the server's history list. Orders added by tests carry ids from 9000 up,
 * and restore removes them after each test.
 */
package com.hello.music.classroom;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.hello.music.AppTest;
import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.ui.mine.activity.MyClassActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import musicserver.MusicServer;

/** My courses from Mine: the bought courses and the browsing history. */
public class MyClassTest extends AppTest {

    @After
    public void restore() {
        // Courses.buy numbers its orders as 9000 plus the current order count, so ids of 9000 or
        // more are test purchases only. Removing them leaves course 6 unbought for the next test.
        MusicServer.state().getAsJsonArray("orders").asList().removeIf(o -> o.getAsJsonObject().get("id").getAsInt() >= 9000);
    }

    @Test
    public void myCoursesListBoughtOnesAndHistoryWhichDeletes() {
        Courses.buy(USER, 6);
        login(USER, PASSWORD);
        // Opening course 7's detail and finishing it is what puts course 7 into the history shown
        // on the third tab.
        Courses.open(7).get().finish();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyClassActivity.class).putExtra("position", 1);
        MyClassActivity mine = Robolectric.buildActivity(MyClassActivity.class, intent).setup().get();
        ((TabLayout) mine.findViewById(R.id.tabLayout)).getTabAt(0).select();
        // A row only exists once the list is laid out, so the null check keeps texts() from
        // reading a missing row while the request is still pending.
        assertTrue(Screens.waitFor(() -> Courses.row(mine, "MyClassRoomItemFragment", 0) != null
                && Screens.texts(Courses.row(mine, "MyClassRoomItemFragment", 0)).contains("钢琴课程6")));
        Screens.write("classroom_mine", mine);
        ((TabLayout) mine.findViewById(R.id.tabLayout)).getTabAt(2).select();
        assertTrue(Screens.waitFor(() -> Courses.row(mine, "ClassHistoryFragment", 0) != null
                && Screens.texts(Courses.row(mine, "ClassHistoryFragment", 0)).contains("钢琴课程7")));
        Courses.row(mine, "ClassHistoryFragment", 0).findViewById(R.id.delete_view).performClick();
        assertTrue(Screens.waitFor(() -> MusicServer.state().getAsJsonArray("history").asList().stream()
                .noneMatch(h -> h.getAsJsonObject().get("kind").getAsString().equals("curriculum") && h.getAsJsonObject().get("target_id").getAsInt() == 7)));
    }
}
