package com.hello.music.practice;

import static org.junit.Assert.assertTrue;

import com.hello.music.AppTest;
import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.ui.practice.activity.StaffPracticeActivity;

import org.junit.Test;

/** Sheet-music practice, opened through the practice gate with a downloaded score. */
public class StaffPracticeTest extends AppTest {

    private StaffPracticeActivity open(int musicId) {
        login(USER, PASSWORD);
        return Practice.open(musicId, R.id.score_practice_view, StaffPracticeActivity.class);
    }

    @Test
    public void openLoadsScoreWithTitleAndAuthor() {
        StaffPracticeActivity staff = open(1);
        assertTrue(Screens.waitFor(() -> Screens.texts(staff).contains("小星星") && Screens.texts(staff).contains("Demo")));
        Screens.write("staff_open", staff);
    }
}
