/*
 * Exercises the sheet-music practice screen with no keyboard attached. It covers play, pause and
 * resume, replay, the tempo, loop, transpose and track popups, the VIP gate on export, settings
 * that survive a reopen, and tapping a note to hear it. Tests open a song through Practice.open,
 * then use ReflectionHelpers to read the player, bar rectangles, glyphs and colours from
 * MusicPlayerView and its inner ssview. Tests that change server or preference state put it back
 * in finally blocks. The @After hook closes each screen Practice opened.
 */
package com.hello.music.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.media.SoundPool;
import android.os.SystemClock;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hello.music.AppTest;
import com.hello.music.R;
import com.hello.music.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hello.music.ui.practice.activity.ScanMidiDeviceActivity;
import com.hello.music.ui.practice.activity.StaffPracticeActivity;
import com.hello.music.ui.practice.dialog.SettingsDialog;
import com.hello.music.ui.practice.dialog.ExportDialog;
import com.hello.music.ui.practice.dialog.VipDialog;
import com.lorberio.miditools.keyboard.PianoKeyBoard;
import com.lorberio.miditools.sound.SoundPlayUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.Map;

import musicserver.MusicServer;

import me.goldze.mvvmhabit.utils.SPUtils;
import uk.co.braredor.seescoreandroid.MusicPlayerView;
import uk.co.braredor.seescoreandroid.Player;
import uk.co.braredor.sscore.RenderItem;

/** Sheet-music practice, opened through the practice gate with a downloaded score. */
public class StaffPracticeTest extends AppTest {

    @After
    public void close() {
        Practice.closeAll();
    }

    /**
     * Logs in, then enters through the score-practice view of the detail screen for musicId;
     * Practice.open also installs a MIDI service with no devices.
     */
    private StaffPracticeActivity open(int musicId) {
        login(USER, PASSWORD);
        return Practice.open(musicId, R.id.score_practice_view, StaffPracticeActivity.class);
    }

    /**
     * Player is a private field of MusicPlayerView; state returns null while that field is unset
     * rather than failing.
     */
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
        // The run counts as started only once the keyboard also shows key 60 pressed, so playback
        // is actually driving the keys.
        assertTrue(Screens.waitFor(() -> state(staff) == Player.State.Started && Practice.pressedKeys(keyboard).contains(60)));
        assertTrue(Screens.waitFor(() -> player(staff).currentBar() == 1));
        play.performClick();
        assertTrue(Screens.waitFor(() -> state(staff) == Player.State.Paused));
        int bar = player(staff).currentBar();
        // The condition never holds, so the result is ignored; the call only lets time pass, and a
        // paused player must stay on the same bar.
        Screens.waitFor(() -> false);
        assertEquals(bar, player(staff).currentBar());
        play.performClick();
        // Resuming must play through to Completed, after which the play button shows ic_staff_play
        // again.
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
        // Closes the first screen before the user record changes, so the second open reads the
        // altered record.
        Practice.closeAll();

        JsonObject user = null;
        // Finds the logged-in user in the server state, keeping the old effective_date so the
        // finally block can restore it.
        for (JsonElement u : MusicServer.state().getAsJsonArray("users")) if (u.getAsJsonObject().get("user_name").getAsString().equals(USER)) user = u.getAsJsonObject();
        JsonElement was = user.get("effective_date");
        // With this effective_date, the same tap must bring up ExportDialog instead of VipDialog.
        user.addProperty("effective_date", "2999-01-01 00:00:00");
        try {
            StaffPracticeActivity vip = open(1);
            vip.findViewById(R.id.iv_download).performClick();
            assertTrue(ShadowDialog.getLatestDialog() instanceof ExportDialog);
        } finally {
            // Restores the original value even when an assertion fails, so later tests see the
            // user as before.
            user.add("effective_date", was);
        }
    }

    private static MusicPlayerView score(StaffPracticeActivity staff) {
        return staff.findViewById(R.id.music_player_view);
    }

    private static <T extends PopupWindow> T popup(StaffPracticeActivity staff, String field) {
        T popup = ReflectionHelpers.getField(staff, field);
        assertTrue(popup != null && popup.isShowing());
        return popup;
    }

    /** Taps the score where the stand-in drew a point (x, y) of its own: a finger down and up on the score's scroll view. */
    private static void tapScore(StaffPracticeActivity staff, float x, float y) {
        // The point is relative to ssview, so ssview's on-screen location is added before the
        // events are sent to the scroll view rather than to ssview itself.
        View scoreView = ReflectionHelpers.getField(score(staff), "ssview");
        int[] at = new int[2];
        scoreView.getLocationOnScreen(at);
        View scroll = staff.findViewById(R.id.scrollView1);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN and UP share one down time and an event time 50 later, making one short tap at
            // a single point.
            scroll.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, action, at[0] + x, at[1] + y, 0));
        }
    }

    private static void tapBar(StaffPracticeActivity staff, int bar) {
        // Aims at the bar's horizontal centre, one pixel below its top edge, so the point lies
        // inside that bar's rectangle.
        RectF r = ReflectionHelpers.<List<RectF>>getField(ReflectionHelpers.getField(score(staff), "ssview"), "barRects").get(bar);
        tapScore(staff, r.centerX(), r.top + 1);
    }

    @Test
    public void replayStartsAgainFromTheFirstBar() {
        StaffPracticeActivity staff = open(1);
        staff.findViewById(R.id.play_view).performClick();
        assertTrue(Screens.waitFor(() -> state(staff) == Player.State.Started && player(staff).currentBar() >= 1));
        // Keeping the old Player lets the wait tell a new player apart from the old one simply
        // resuming.
        Player was = player(staff);
        staff.findViewById(R.id.iv_replay).performClick();
        assertTrue(Screens.waitFor(() -> player(staff) != was && state(staff) == Player.State.Started));
        assertEquals(0, player(staff).currentBar());
    }

    @Test
    public void speedPopupStepsTheTempoUpToAtMost240() {
        StaffPracticeActivity staff = open(1);
        staff.findViewById(R.id.speed_view).performClick();
        PopupWindow speed = popup(staff, "speedPopup");
        TextView tempo = speed.getContentView().findViewById(R.id.nor_view);
        // The popup's label must start at the score's current tempo.
        assertEquals(String.valueOf(score(staff).getTempoBPM()), tempo.getText().toString());
        View add = speed.getContentView().findViewById(R.id.add_view);
        int from = score(staff).getTempoBPM();
        // Holding add steps the tempo repeatedly; the wait needs at least three steps above the
        // starting value.
        add.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(Screens.waitFor(() -> Integer.parseInt(tempo.getText().toString()) >= from + 3));
        add.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // After release the label and getTempoBPM must agree, so the held value has reached the
        // score.
        assertTrue(Screens.waitFor(() -> tempo.getText().toString().equals(String.valueOf(score(staff).getTempoBPM()))));
        assertTrue(score(staff).getTempoBPM() > from);

        // The tempo is set to 238 between two taps on speed_view, so the popup reopens near the
        // top of the range.
        staff.findViewById(R.id.speed_view).performClick();
        score(staff).updateTempoBPM(238);
        staff.findViewById(R.id.speed_view).performClick();
        add.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(Screens.waitFor(() -> tempo.getText().toString().equals("240")));
        try {
            // Keeps holding for 400 more so further steps are attempted; 238 plus any number of
            // steps must still stop at 240.
            Thread.sleep(400);
        } catch (InterruptedException ignored) {
        }
        add.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals("240", tempo.getText().toString());
        assertEquals(240, score(staff).getTempoBPM());
    }

    @Test
    public void metronomeSwitchReachesThePlayer() {
        StaffPracticeActivity staff = open(1);
        CompoundButton rhythm = staff.findViewById(R.id.rhythm_view);
        // Marks the switch pressed before the click, as a finger would.
        rhythm.setPressed(true);
        rhythm.performClick();
        assertTrue(score(staff).isMetronomeEnabled());
        // Turning the metronome on must leave both play and replay clickable.
        assertTrue(staff.findViewById(R.id.play_view).isClickable() && staff.findViewById(R.id.iv_replay).isClickable());
        rhythm.performClick();
        assertFalse(score(staff).isMetronomeEnabled());
    }

    @Test
    public void loopIsSetByTappingTwoBarsAndCancelled() {
        StaffPracticeActivity staff = open(1);
        staff.findViewById(R.id.loop_view).performClick();
        PopupWindow loop = popup(staff, "loopPopup");
        // Tapping bar 1 and then bar 2 must set the loop to start at 1 and end at 2.
        tapBar(staff, 1);
        tapBar(staff, 2);
        assertEquals(1, score(staff).getLoopStart());
        assertEquals(2, score(staff).getLoopEnd());
        staff.findViewById(R.id.play_view).performClick();
        // Starting play must close the loop popup.
        assertFalse(loop.isShowing());
        // Playback must reach bar 2 and then come back to bar 1, which shows the loop wrapping.
        assertTrue(Screens.waitFor(() -> state(staff) == Player.State.Started && player(staff).currentBar() == 2));
        assertTrue(Screens.waitFor(() -> player(staff).currentBar() == 1));
        staff.findViewById(R.id.loop_view).performClick();
        loop.getContentView().findViewById(R.id.cancel_view).performClick();
        // Cancel must both close the popup and clear the loop.
        assertFalse(loop.isShowing() || score(staff).isLoop());
    }

    @Test
    public void morePopupTransposesAndColoursTheHands() {
        StaffPracticeActivity staff = open(1);
        // acco_view must show a dialog, which is dismissed so the more popup is tested on its own.
        staff.findViewById(R.id.acco_view).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        staff.findViewById(R.id.moreView).performClick();
        PopupWindow more = popup(staff, "morePopup");
        assertEquals(View.VISIBLE, more.getContentView().findViewById(R.id.tone_view).getVisibility());
        more.getContentView().findViewById(R.id.tone_view).performClick();
        PopupWindow tone = popup(staff, "toneKeyPopup");
        tone.getContentView().findViewById(R.id.key_tone_d).performClick();
        // Key D must transpose by 2 and key C back to 0; each wait also requires play to be
        // clickable again after the change.
        assertTrue(Screens.waitFor(() -> score(staff).getTranspose() == 2 && staff.findViewById(R.id.play_view).isClickable()));
        tone.getContentView().findViewById(R.id.key_tone_c).performClick();
        assertTrue(Screens.waitFor(() -> score(staff).getTranspose() == 0 && staff.findViewById(R.id.play_view).isClickable()));
        tone.dismiss();

        more.getContentView().findViewById(R.id.track_view).performClick();
        PopupWindow track = popup(staff, "trackPopup");
        // Turning the left hand off must paint kOrange with colorTrackDisable, and picking green
        // for the right hand must paint kBlue with colorTrackGreen.
        track.getContentView().findViewById(R.id.left_switch).performClick();
        track.getContentView().findViewById(R.id.right_green_rb).performClick();
        assertEquals(color(staff, R.color.colorTrackDisable), ReflectionHelpers.<RenderItem.Colour>getField(score(staff), "kOrange").argb());
        assertEquals(color(staff, R.color.colorTrackGreen), ReflectionHelpers.<RenderItem.Colour>getField(score(staff), "kBlue").argb());
        // Both choices are stored in SPUtils: trackLeftEnable as false, and trackRightColor as the
        // chosen radio button's id.
        assertFalse(SPUtils.getInstance().getBoolean("trackLeftEnable", true));
        assertEquals(R.id.right_green_rb, SPUtils.getInstance().getInt("trackRightColor", 0));
        // Reset must turn the left hand back on and return the right hand to colorTrackRed.
        track.getContentView().findViewById(R.id.reset_view).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("trackLeftEnable", false));
        assertEquals(color(staff, R.color.colorTrackRed), ReflectionHelpers.<RenderItem.Colour>getField(score(staff), "kBlue").argb());
    }

    private static int color(StaffPracticeActivity staff, int res) {
        return ContextCompat.getColor(staff, res);
    }

    @Test
    public void drumKitMorePopupHidesTrackAndTransposeRows() {
        // For song 13 the more popup must hide the transpose and track rows while keeping delay_cb
        // visible.
        StaffPracticeActivity drums = open(13);
        drums.findViewById(R.id.moreView).performClick();
        View content = popup(drums, "morePopup").getContentView();
        assertEquals(View.GONE, content.findViewById(R.id.tone_view).getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.track_view).getVisibility());
        assertEquals(View.VISIBLE, content.findViewById(R.id.delay_cb).getVisibility());
    }

    @Test
    public void settingsArePersistedAndConnectOpensTheScan() {
        StaffPracticeActivity staff = open(1);
        staff.findViewById(R.id.iv_setting).performClick();
        SettingsDialog settings = (SettingsDialog) ShadowDialog.getLatestDialog();
        try {
            ((CompoundButton) settings.findViewById(R.id.led_switch)).setChecked(false);
            ((CompoundButton) settings.findViewById(R.id.app_switch)).setChecked(false);
            settings.findViewById(R.id.sure_view).performClick();
            // Closing and reopening shows that the switches are read back from storage rather than
            // kept in the dialog.
            Practice.closeAll();
            StaffPracticeActivity again = open(1);
            again.findViewById(R.id.iv_setting).performClick();
            SettingsDialog shown = (SettingsDialog) ShadowDialog.getLatestDialog();
            assertFalse(((CompoundButton) shown.findViewById(R.id.led_switch)).isChecked());
            assertFalse(((CompoundButton) shown.findViewById(R.id.app_switch)).isChecked());
            // piano_switch must also read off, although this test never touches it.
            assertFalse(((CompoundButton) shown.findViewById(R.id.piano_switch)).isChecked());
            shown.findViewById(R.id.connect_view).performClick();
            // connect_view must start ScanMidiDeviceActivity for a result.
            assertEquals(ScanMidiDeviceActivity.class.getName(), shadowOf(again).getNextStartedActivityForResult().intent.getComponent().getClassName());
        } finally {
            // Puts both stored preferences back to true, even if an assertion failed, for later
            // tests.
            SPUtils.getInstance().put("ledEnable", true);
            SPUtils.getInstance().put("appSilent", true);
        }
    }

    @Test
    public void tappingANoteSoundsItAndPressesItsKey() {
        // Clears the static sound pool and its table of loaded sounds, so this test's tap creates
        // a fresh pool and triggers its own load.
        ReflectionHelpers.setStaticField(SoundPlayUtils.class, "soundPool", null);
        ReflectionHelpers.<SparseIntArray>getStaticField(SoundPlayUtils.class, "sounds").clear();
        StaffPracticeActivity staff = open(1);
        PianoKeyBoard keyboard = staff.findViewById(R.id.keyboard);
        Map<Integer, Object> glyphs = ReflectionHelpers.getField(ReflectionHelpers.getField(score(staff), "ssview"), "glyphs");
        // Takes the first glyph in the map and taps at its own x and y.
        Object first = glyphs.values().iterator().next();
        tapScore(staff, ReflectionHelpers.<Float>getField(first, "x"), ReflectionHelpers.<Float>getField(first, "y"));
        assertTrue(Screens.waitFor(() -> Practice.pressedKeys(keyboard).size() == 1));
        int pitch = Practice.pressedKeys(keyboard).get(0);
        // The sound is expected at cacheDir/tone_<pitch>.wav, so pitch 60 gives tone_60.wav;
        // reporting that path as loaded must lead to it being played.
        String tone = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tone_" + pitch + ".wav").getPath();
        SoundPool pool = ReflectionHelpers.getStaticField(SoundPlayUtils.class, "soundPool");
        shadowOf(pool).notifyPathLoaded(tone, true);
        assertTrue(shadowOf(pool).wasPathPlayed(tone));
        // The key must be released again after the sound, leaving no key pressed.
        assertTrue(Screens.waitFor(() -> Practice.pressedKeys(keyboard).isEmpty()));
    }
}
