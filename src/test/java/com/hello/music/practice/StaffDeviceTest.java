/*
 * Checks sheet-music practice with a keyboard attached through MidiStandIn.plugUsb. Follow mode
 * must hold on a note until the right keys arrive. Score mode counts in, judges and colours each
 * note, and adds one practice record to MusicServer's state. The star count must follow the hit
 * rate. Each test opens song 1 through Practice.openWithMidi so the plugged device stays in place,
 * and the @After hook closes the screens Practice opened.
 */
package com.hello.music.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.midi.MidiAppTest;
import com.hello.music.midi.MidiStandIn;
import com.hello.music.ui.practice.activity.StaffPracticeActivity;
import com.hello.music.ui.practice.dialog.ScoreDialog;
import com.hello.music.ui.practice.entity.NoteRecord;
import com.lorberio.miditools.midi.MidiHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import musicserver.MusicServer;
import uk.co.braredor.seescoreandroid.MusicPlayerView;
import uk.co.braredor.seescoreandroid.Player;

/** Sheet-music practice with a keyboard connected: follow mode, score mode and its stars. */
public class StaffDeviceTest extends MidiAppTest {

    @After
    public void close() {
        Practice.closeAll();
    }

    /**
     * The device is plugged before opening because openWithMidi keeps the MIDI service as it is;
     * the wait then makes sure MidiHelper reports a connection before any key is pressed.
     */
    private StaffPracticeActivity open() {
        login(USER, PASSWORD);
        MidiStandIn.plugUsb("IQ-100");
        StaffPracticeActivity staff = Practice.openWithMidi(1, R.id.score_practice_view, StaffPracticeActivity.class);
        assertTrue(Screens.waitFor(() -> MidiHelper.getInstance(staff).isConnected()));
        return staff;
    }

    /**
     * Each call taps the follow button afresh, so followPopup must be showing before the requested
     * child is looked up in its content view.
     */
    private static View popup(StaffPracticeActivity staff, int id) {
        staff.findViewById(R.id.follow_view).performClick();
        PopupWindow follow = ReflectionHelpers.getField(staff, "followPopup");
        assertTrue(follow.isShowing());
        return follow.getContentView().findViewById(id);
    }

    private static Player.State state(StaffPracticeActivity staff) {
        return ((MusicPlayerView) staff.findViewById(R.id.music_player_view)).getState();
    }

    /**
     * Counts the star images that show the selected drawable; for example, five children of which
     * three show ic_staff_start_sel give 3.
     */
    private static int stars(ScoreDialog dialog) {
        ViewGroup layout = dialog.findViewById(R.id.star_layout);
        int n = 0;
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (Practice.shows((ImageView) layout.getChildAt(i), R.mipmap.ic_staff_start_sel)) n++;
        }
        return n;
    }

    private static ScoreDialog scoreDialog() {
        // Needs the latest dialog to be both a ScoreDialog and showing, so a dismissed dialog from
        // an earlier round is not taken by mistake.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ScoreDialog && ShadowDialog.getLatestDialog().isShowing()));
        return (ScoreDialog) ShadowDialog.getLatestDialog();
    }

    /** The colours the score shows on its notes. */
    private static List<Integer> noteColours(StaffPracticeActivity staff) {
        // Reads the colour map held by the score's inner ssview and copies its values into a list,
        // so it can be compared with nCopies.
        return new ArrayList<>(ReflectionHelpers.<Map<Integer, Integer>>getField(
                ReflectionHelpers.getField(staff.findViewById(R.id.music_player_view), "ssview"), "colours").values());
    }

    @Test
    public void followWaitsForTheRightKeysAndAdvances() {
        StaffPracticeActivity staff = open();
        View follow = popup(staff, R.id.follow_cb);
        // Marks the checkbox pressed before the click, as a finger would.
        follow.setPressed(true);
        follow.performClick();
        View player = staff.findViewById(R.id.music_player_view);
        // The presses below are judged only once followStatus is 1 and a current note set exists.
        assertTrue(Screens.waitFor(() -> ReflectionHelpers.<Integer>getField(player, "followStatus") == 1
                && ReflectionHelpers.getField(player, "currentNotes") != null));
        ArrayDeque<?> queue = ReflectionHelpers.getField(player, "noteQueue");
        int left = queue.size();
        // Both exact byte strings must be among those sent to the device once follow mode starts.
        assertTrue(MidiStandIn.sentHex().containsAll(List.of("F0 4D 4C 4C 45 3C 11 F7", "F0 4D 4C 4C 45 30 01 F7")));
        // Pressing 62 and then 60 must narrow currentNotes to one entry while the queue keeps its
        // size, so these presses alone do not advance the score.
        Practice.press(62);
        Practice.press(60);
        assertTrue(Screens.waitFor(() -> ReflectionHelpers.<List<?>>getField(player, "currentNotes").size() == 1));
        assertEquals(left, queue.size());
        // Only after 48 arrives does the queue shrink by one; a further 60 then advances it once
        // more.
        Practice.press(48);
        assertTrue(Screens.waitFor(() -> queue.size() == left - 1));
        Practice.press(60);
        assertTrue(Screens.waitFor(() -> queue.size() == left - 2));
    }

    @Test
    public void scoreModeCountsInJudgesEachNoteAndAgainScoresAnotherRun() {
        StaffPracticeActivity staff = open();
        JsonArray practices = MusicServer.state().getAsJsonArray("practices");
        int before = practices.size();
        // The finally block removes any practice records this test added, so later tests see the
        // server count they started with.
        try {
            // Tapping the score entry shows both the count-in animation and the score header
            // before playback starts.
            popup(staff, R.id.score_text).performClick();
            assertEquals(View.VISIBLE, staff.findViewById(R.id.anim_view).getVisibility());
            assertEquals(View.VISIBLE, staff.findViewById(R.id.score_header_layout).getVisibility());
            assertTrue(Screens.waitFor(() -> state(staff) == Player.State.Started));
            // echoKeys always returns false, so this wait ends only when a ScoreDialog appears;
            // until then it presses back every pitch the app sends, so each note is hit.
            assertTrue(Screens.waitFor(() -> Practice.echoKeys(pitch -> true) || ShadowDialog.getLatestDialog() instanceof ScoreDialog));
            ScoreDialog score = scoreDialog();
            // A run with every note hit must earn five stars, and all 20 notes must show
            // 0xFF00FF00.
            assertEquals(5, stars(score));
            assertEquals(Collections.nCopies(20, 0xFF00FF00), noteColours(staff));
            assertTrue(Screens.waitFor(() -> practices.size() == before + 1));

            // Again hides the dialog and restarts the count-in; the second run gets no echoed
            // keys, so it must score one star with all 20 notes 0xFFFF0000 and add no further
            // record.
            score.findViewById(R.id.again_btn).performClick();
            assertTrue(!score.isShowing() && staff.findViewById(R.id.anim_view).getVisibility() == View.VISIBLE);
            assertEquals(1, stars(scoreDialog()));
            assertEquals(Collections.nCopies(20, 0xFFFF0000), noteColours(staff));
            assertEquals(before + 1, practices.size());
        } finally {
            while (practices.size() > before) practices.remove(practices.size() - 1);
        }
    }

    @Test
    public void starsFollowTheHitRateBands() {
        StaffPracticeActivity staff = open();
        // Each pair is {hits out of 100, stars expected}, placed at band edges: 49 hits give 1
        // star while 50 give 2, 69 give 3 while 70 give 4, and 80 give 5.
        int[][] bands = {{49, 1}, {50, 2}, {69, 3}, {70, 4}, {80, 5}};
        for (int[] band : bands) {
            List<NoteRecord> expected = new ArrayList<>(), pressed = new ArrayList<>();
            for (int i = 0; i < 100; i++) {
                // Expected notes are 1000 apart in time, and each hit comes 100 after its note, so
                // the first band[0] notes are hit and the rest are missed.
                expected.add(new NoteRecord(60, 500, 1000L * i));
                if (i < band[0]) pressed.add(new NoteRecord(60, 0, 1000L * i + 100));
            }
            ReflectionHelpers.setField(staff, "playNoteRecords", expected);
            ReflectionHelpers.setField(staff, "pressedNoteRecords", pressed);
            // calculateScore runs straight on the injected records, with no playback, and must
            // bring up a ScoreDialog.
            ReflectionHelpers.callInstanceMethod(staff, "calculateScore");
            ScoreDialog score = scoreDialog();
            assertEquals(band[1], stars(score));
            // Dismissing the dialog keeps the next band's scoreDialog wait from picking up this
            // one, which is still showing.
            score.dismiss();
        }
    }
}
