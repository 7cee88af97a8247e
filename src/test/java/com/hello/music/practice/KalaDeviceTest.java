/*
 * Runs falling-notes practice with a USB keyboard plugged in through MidiStandIn. The tests press
 * keys on screen and on the device, change the speed, metronome and accompaniment hand, and read
 * the end score. open logs in, plugs the device, opens KalaPracticeActivity and waits for
 * MidiHelper to report a connection. start then runs the player. Private state such as the white
 * keys, popups and pressed-note records is read with ReflectionHelpers. MIDI output is checked as
 * hex strings from MidiStandIn.sentHex. closeAll runs after every test.
 */
package com.hello.music.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.midi.MidiAppTest;
import com.hello.music.midi.MidiStandIn;
import com.hello.music.ui.practice.activity.KalaPracticeActivity;
import com.hello.music.ui.practice.dialog.KalaScoreDialog;
import com.hello.music.ui.practice.view.KalaView;
import com.lorberio.miditools.keyboard.Key;
import com.lorberio.miditools.keyboard.PianoKeyBoard;
import com.lorberio.miditools.midi.MidiHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import uk.co.braredor.seescoreandroid.Player;

/** Falling-notes practice with a keyboard connected: play along, its controls and the end score. */
public class KalaDeviceTest extends MidiAppTest {

    @After
    public void close() {
        Practice.closeAll();
    }

    private KalaPracticeActivity open() {
        login(USER, PASSWORD);
        MidiStandIn.plugUsb("IQ-100");
        KalaPracticeActivity kala = Practice.openWithMidi(1, R.id.kalaCardView, KalaPracticeActivity.class);
        assertTrue(Screens.waitFor(() -> MidiHelper.getInstance(kala).isConnected()));
        return kala;
    }

    private static KalaView start(KalaPracticeActivity kala) {
        KalaView view = kala.findViewById(R.id.surface_view);
        kala.findViewById(R.id.state_iv).performClick();
        // Clicking the state button starts playback; the wait makes sure the player reached
        // Started before notes are sent.
        assertTrue(Screens.waitFor(() -> view.getState() == Player.State.Started));
        return view;
    }

    private static boolean badge(KalaPracticeActivity kala, int res) {
        ImageView state = kala.findViewById(R.id.note_state_iv);
        // True only when the badge is visible and shows the given mipmap.
        return state.getVisibility() == View.VISIBLE && Practice.shows(state, res);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // One-pointer event at view-local coordinates, with the same down and event time.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static List<String> figures(Dialog score) {
        // The three figures come back in the order score, count, rate.
        return Arrays.asList(((TextView) score.findViewById(R.id.score_text)).getText().toString(),
                ((TextView) score.findViewById(R.id.count_text)).getText().toString(), ((TextView) score.findViewById(R.id.rate_text)).getText().toString());
    }

    @Test
    public void deviceKeysAreJudgedScreenKeysOnlySoundAndAccompanimentGoesToTheDevice() {
        KalaPracticeActivity kala = open();
        PianoKeyBoard keyboard = kala.findViewById(R.id.keyboard);
        Key key = ReflectionHelpers.<List<Key>>getField(keyboard, "whiteKeys").get(10);
        // Touching the centre of the eleventh white key's rectangle makes the touch land on that
        // key.
        RectF rect = ReflectionHelpers.getField(key, "rectF");
        touch(keyboard, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY());
        // While held, that key must be the only one pressed.
        assertEquals(List.of(key.getKeyCode()), Practice.pressedKeys(keyboard));
        touch(keyboard, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY());
        // Releasing must leave a tone file named after the key code in the cache directory.
        assertTrue(new File(kala.getCacheDir(), "tone_" + key.getKeyCode() + ".wav").exists());
        // Screen presses must not be recorded as judged notes.
        assertTrue(ReflectionHelpers.<List<?>>getField(kala, "pressedNoteRecords").isEmpty());

        start(kala);
        assertTrue(Screens.waitFor(() -> MidiStandIn.sentHex().contains("9F 3C 3B")));
        Practice.press(60);
        // A device key press must be judged perfect.
        assertTrue(badge(kala, R.mipmap.ic_carla_perfect));
        assertTrue(MidiStandIn.sentHex().containsAll(List.of("F0 4D 4C 4C 45 3C 11 F7", "F0 4D 4C 4C 45 30 01 F7", "9F 30 3B")));
        // With no further presses, the badge must turn to miss.
        assertTrue(Screens.waitFor(() -> badge(kala, R.mipmap.ic_carla_miss)));
    }

    @Test
    public void speedMetronomeAndAccompanimentHand() {
        KalaPracticeActivity kala = open();
        KalaView view = kala.findViewById(R.id.surface_view);
        kala.findViewById(R.id.speed_iv).performClick();
        PopupWindow speed = ReflectionHelpers.getField(kala, "speedPopup");
        assertTrue(speed.isShowing());
        TextView bpm = speed.getContentView().findViewById(R.id.nor_view);
        int was = Integer.parseInt(bpm.getText().toString());
        // The popup must open showing the view's current tempo.
        assertEquals(view.getTempoBPM(), was);
        touch(speed.getContentView().findViewById(R.id.add_view), MotionEvent.ACTION_DOWN, 1, 1);
        // Holding add_view down must keep raising the value shown.
        assertTrue(Screens.waitFor(() -> Integer.parseInt(bpm.getText().toString()) > was));
        touch(speed.getContentView().findViewById(R.id.add_view), MotionEvent.ACTION_UP, 1, 1);
        // After release, the view's tempo must match the shown value.
        assertTrue(Screens.waitFor(() -> view.getTempoBPM() == Integer.parseInt(bpm.getText().toString())));
        speed.dismiss();

        kala.findViewById(R.id.rhythm_cb).performClick();
        assertTrue(ReflectionHelpers.<Boolean>getField(view, "metronomeEnabled"));

        kala.findViewById(R.id.acco_iv).performClick();
        PopupWindow acco = ReflectionHelpers.getField(kala, "accoPopup");
        View left = acco.getContentView().findViewById(R.id.acco_left_rb);
        left.setPressed(true);
        left.performClick();
        // Choosing the left option must turn off left-hand playback in the view.
        assertFalse(view.getPlayingLeft());
        start(kala);
        assertTrue(Screens.waitFor(() -> MidiStandIn.sentHex().contains("F0 4D 4C 4C 45 30 01 F7")));
        List<String> sent = MidiStandIn.sentHex();
        assertTrue(sent.contains("9F 3C 3B"));
        // With the left hand chosen, some messages sent in the default run must be absent.
        assertFalse(sent.contains("9F 30 3B") || sent.contains("F0 4D 4C 4C 45 3C 11 F7"));
    }

    @Test
    public void theEndScoresAKnownRunAndAgainReplays() {
        KalaPracticeActivity kala = open();
        KalaView view = start(kala);
        Practice.press(100);
        assertTrue(Screens.waitFor(() -> Practice.echoKeys(pitch -> pitch >= 60) || ShadowDialog.getLatestDialog() instanceof KalaScoreDialog));
        Dialog score = ShadowDialog.getLatestDialog();
        // A fixed run of presses must give score 80, count 20 and rate 95%.
        assertEquals(Arrays.asList("80", "20", "95%"), figures(score));
        score.findViewById(R.id.again_btn).performClick();
        assertFalse(score.isShowing());
        assertEquals(View.VISIBLE, kala.findViewById(R.id.anim_view).getVisibility());
        // Again must hide the dialog, show the intro animation and clear the recorded presses
        // before playback restarts.
        assertTrue(ReflectionHelpers.<List<?>>getField(kala, "pressedNoteRecords").isEmpty());
        assertTrue(Screens.waitFor(() -> view.getState() == Player.State.Started));
    }
}
