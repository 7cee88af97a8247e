package com.hello.music.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hello.music.AppTest;
import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.ui.practice.activity.KalaPracticeActivity;
import com.hello.music.ui.practice.entity.SliderGameObj;
import com.hello.music.ui.practice.view.KalaView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import uk.co.braredor.seescoreandroid.Player;

/** Falling-notes practice, opened through the practice gate with a downloaded score. */
public class KalaPracticeTest extends AppTest {

    private KalaPracticeActivity open(int musicId) {
        login(USER, PASSWORD);
        return Practice.open(musicId, R.id.kalaCardView, KalaPracticeActivity.class);
    }

    private static List<SliderGameObj> sliders(KalaView view) {
        return new ArrayList<>(ReflectionHelpers.<List<SliderGameObj>>getField(view, "sliders"));
    }

    @Test
    public void openShowsTheScoresTitleAndComposer() {
        KalaPracticeActivity kala = open(3);
        assertEquals("小星星", ((TextView) kala.findViewById(R.id.name_text)).getText().toString());
        assertEquals("Demo", ((TextView) kala.findViewById(R.id.author_text)).getText().toString());
        assertTrue(ReflectionHelpers.<Boolean>getField(ReflectionHelpers.getField(kala, "progressRunnable"), "isRunning"));
    }

    @Test
    public void firstTapCountsInThenSlidersFallInTheirKeyColumnsAndTapsPause() {
        KalaPracticeActivity kala = open(1);
        KalaView view = kala.findViewById(R.id.surface_view);
        ProgressBar progress = kala.findViewById(R.id.progress_bar);
        View state = kala.findViewById(R.id.state_iv);
        state.performClick();
        assertEquals(View.VISIBLE, kala.findViewById(R.id.anim_view).getVisibility());
        assertTrue(Screens.waitFor(() -> view.getState() == Player.State.Started && !sliders(view).isEmpty()));
        Map<Integer, RectF> columns = ReflectionHelpers.getField(view, "keyRectFMap");
        for (SliderGameObj slider : sliders(view)) assertEquals(columns.get(slider.midiPitch).left + 4, slider.src.left, 0.01);
        assertTrue(Screens.waitFor(() -> progress.getProgress() > 0));
        state.performClick();
        assertTrue(Screens.waitFor(() -> view.getState() == Player.State.Paused));
        int at = progress.getProgress();
        Screens.waitFor(() -> false);
        assertEquals(at, progress.getProgress());
        state.performClick();
        assertTrue(Screens.waitFor(() -> progress.getProgress() > at));
        assertFalse(kala.isFinishing());
    }
}
