/*
 * Drives the falling-notes practice screen end to end. Each test logs in and opens a song from its
 * kala card through Practice.open. It then checks the header, the count-in and the sliders,
 * pausing and resuming, the pause dialog and the closing score dialog. Private fields of the view
 * and activity are read with ReflectionHelpers. The @After hook closes every screen Practice
 * opened, so no worker loop or paused choreographer carries into the next test.
 */
package com.hello.music.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.RectF;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hello.music.AppTest;
import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.ui.practice.activity.KalaPracticeActivity;
import com.hello.music.ui.practice.dialog.KalaScoreDialog;
import com.hello.music.ui.practice.entity.SliderGameObj;
import com.hello.music.ui.practice.view.KalaView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import uk.co.braredor.seescoreandroid.Player;

/** Falling-notes practice, opened through the practice gate with a downloaded score. */
public class KalaPracticeTest extends AppTest {

    /**
     * Runs after each test: Practice.closeAll unpauses the choreographer, resets its echo count
     * and destroys each opened controller.
     */
    @After
    public void close() {
        Practice.closeAll();
    }

    /**
     * Logs in first, then enters the practice screen through the kala card of the detail screen
     * for musicId.
     */
    private KalaPracticeActivity open(int musicId) {
        login(USER, PASSWORD);
        return Practice.open(musicId, R.id.kalaCardView, KalaPracticeActivity.class);
    }

    /**
     * Copies the view's private sliders list into a snapshot, so later changes the view makes
     * while playing cannot disturb a caller's loop.
     */
    private static List<SliderGameObj> sliders(KalaView view) {
        return new ArrayList<>(ReflectionHelpers.<List<SliderGameObj>>getField(view, "sliders"));
    }

    @Test
    public void openShowsTheScoresTitleAndComposer() {
        KalaPracticeActivity kala = open(3);
        assertEquals("小星星", ((TextView) kala.findViewById(R.id.name_text)).getText().toString());
        assertEquals("Demo", ((TextView) kala.findViewById(R.id.author_text)).getText().toString());
        // The progress runnable's isRunning flag must already be true right after opening, before
        // any tap on the screen.
        assertTrue(ReflectionHelpers.<Boolean>getField(ReflectionHelpers.getField(kala, "progressRunnable"), "isRunning"));
    }

    @Test
    public void firstTapCountsInThenSlidersFallInTheirKeyColumnsAndTapsPause() {
        KalaPracticeActivity kala = open(1);
        KalaView view = kala.findViewById(R.id.surface_view);
        ProgressBar progress = kala.findViewById(R.id.progress_bar);
        View state = kala.findViewById(R.id.state_iv);
        // The first tap on the state button starts the count-in, and its animation view must be
        // visible at once.
        state.performClick();
        assertEquals(View.VISIBLE, kala.findViewById(R.id.anim_view).getVisibility());
        // Waits for both Started and at least one slider, so the column loop below checks real
        // sliders rather than passing on an empty list.
        assertTrue(Screens.waitFor(() -> view.getState() == Player.State.Started && !sliders(view).isEmpty()));
        Map<Integer, RectF> columns = ReflectionHelpers.getField(view, "keyRectFMap");
        // Each slider sits 4 pixels right of its pitch's key column; for example, a column whose
        // left is 100 must give a src.left of 104, within 0.01.
        for (SliderGameObj slider : sliders(view)) assertEquals(columns.get(slider.midiPitch).left + 4, slider.src.left, 0.01);
        assertTrue(Screens.waitFor(() -> progress.getProgress() > 0 && view.getState() == Player.State.Started));
        state.performClick();
        assertTrue(Screens.waitFor(() -> view.getState() == Player.State.Paused));
        int at = progress.getProgress();
        // The condition never holds, so the result is ignored; the call only lets time pass, and a
        // paused run must keep the same progress value.
        Screens.waitFor(() -> false);
        assertEquals(at, progress.getProgress());
        state.performClick();
        // A third tap must leave the Paused state without finishing the activity.
        assertTrue(Screens.waitFor(() -> view.getState() != Player.State.Paused));
        assertFalse(kala.isFinishing());
    }

    private static KalaView started(KalaPracticeActivity kala) {
        KalaView view = kala.findViewById(R.id.surface_view);
        kala.findViewById(R.id.state_iv).performClick();
        assertTrue(Screens.waitFor(() -> view.getState() == Player.State.Started));
        return view;
    }

    @Test
    public void pauseDialogContinuesOrRestarts() {
        KalaPracticeActivity kala = open(1);
        // started taps the state button and returns only once the view reports Started, so the
        // refresh tap below acts on a running game.
        KalaView view = started(kala);
        kala.findViewById(R.id.refresh_iv).performClick();
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause.isShowing());
        assertEquals(Player.State.Paused, view.getState());
        pause.findViewById(R.id.continue_btn).performClick();
        assertEquals(Player.State.Started, view.getState());
        kala.findViewById(R.id.refresh_iv).performClick();
        // Restart closes the dialog, returns the view to NotStarted and runs the count-in again,
        // after which play resumes by itself.
        pause.findViewById(R.id.restart_btn).performClick();
        assertFalse(pause.isShowing());
        assertEquals(Player.State.NotStarted, view.getState());
        assertEquals(View.VISIBLE, kala.findViewById(R.id.anim_view).getVisibility());
        assertTrue(Screens.waitFor(() -> view.getState() == Player.State.Started));
    }

    @Test
    public void theEndShowsTheRunsFiguresAndBackLeaves() {
        KalaPracticeActivity kala = open(1);
        KalaView view = started(kala);
        // The slider count is read right after starting and must equal the count shown in the
        // score dialog.
        int notes = sliders(view).size();
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof KalaScoreDialog));
        Dialog score = ShadowDialog.getLatestDialog();
        // With no key pressed the whole run, the dialog must read score 0, all notes counted and a
        // rate of 0%.
        assertEquals(Arrays.asList("0", String.valueOf(notes), "0%"), Arrays.asList(((TextView) score.findViewById(R.id.score_text)).getText().toString(),
                ((TextView) score.findViewById(R.id.count_text)).getText().toString(), ((TextView) score.findViewById(R.id.rate_text)).getText().toString()));
        score.findViewById(R.id.back_btn).performClick();
        assertTrue(kala.isFinishing());
    }
}
