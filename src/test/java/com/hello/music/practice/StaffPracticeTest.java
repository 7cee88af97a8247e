package com.hello.music.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.hello.music.AppTest;
import com.hello.music.R;
import com.hello.music.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hello.music.ui.practice.activity.StaffPracticeActivity;
import com.hello.music.ui.practice.dialog.ExportDialog;
import com.hello.music.ui.practice.dialog.VipDialog;
import com.lorberio.miditools.keyboard.PianoKeyBoard;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import musicserver.MusicServer;

import uk.co.braredor.seescoreandroid.Player;

/** Sheet-music practice, opened through the practice gate with a downloaded score. */
public class StaffPracticeTest extends AppTest {

    @After
    public void close() {
        Practice.closeAll();
    }

    private StaffPracticeActivity open(int musicId) {
        login(USER, PASSWORD);
        return Practice.open(musicId, R.id.score_practice_view, StaffPracticeActivity.class);
    }

    private static Player player(StaffPracticeActivity staff) {
        return ReflectionHelpers.getField(staff.findViewById(R.id.music_player_view), "player");
    }

    private static Player.State state(StaffPracticeActivity staff) {
        return player(staff) == null ? null : player(staff).state();
    }

    @Test
    public void playPauseResumeRunsBarByBarToTheEnd() {
        StaffPracticeActivity staff = open(1);
        View play = staff.findViewById(R.id.play_view);
        PianoKeyBoard keyboard = staff.findViewById(R.id.keyboard);
        play.performClick();
        assertTrue(Screens.waitFor(() -> state(staff) == Player.State.Started && Practice.pressedKeys(keyboard).contains(60)));
        assertTrue(Screens.waitFor(() -> player(staff).currentBar() == 1));
        play.performClick();
        assertTrue(Screens.waitFor(() -> state(staff) == Player.State.Paused));
        int bar = player(staff).currentBar();
        Screens.waitFor(() -> false);
        assertEquals(bar, player(staff).currentBar());
        play.performClick();
        assertTrue(Screens.waitFor(() -> state(staff) == Player.State.Completed));
        assertEquals(R.mipmap.ic_staff_play, shadowOf(((ImageView) play).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void openLoadsScoreWithTitleAndAuthor() {
        StaffPracticeActivity staff = open(1);
        assertTrue(Screens.waitFor(() -> Screens.texts(staff).contains("小星星") && Screens.texts(staff).contains("Demo")));
        Screens.write("staff_open", staff);
    }

    @Test
    public void exportIsForVipOnly() {
        StaffPracticeActivity staff = open(1);
        staff.findViewById(R.id.iv_download).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipDialog);
        Practice.closeAll();

        JsonObject user = null;
        for (JsonElement u : MusicServer.state().getAsJsonArray("users")) if (u.getAsJsonObject().get("user_name").getAsString().equals(USER)) user = u.getAsJsonObject();
        JsonElement was = user.get("effective_date");
        user.addProperty("effective_date", "2999-01-01 00:00:00");
        try {
            StaffPracticeActivity vip = open(1);
            vip.findViewById(R.id.iv_download).performClick();
            assertTrue(ShadowDialog.getLatestDialog() instanceof ExportDialog);
        } finally {
            user.add("effective_date", was);
        }
    }
}
