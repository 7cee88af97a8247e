package com.hello.music.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.ui.main.activity.MainActivity;
import com.hello.music.ui.widget.EasyNavigationBar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import me.goldze.mvvmhabit.utils.SPUtils;
import musicserver.MusicServer;

/** Helpers for the community and mine tests: main screen tabs, the next screen started, lists, pickers. */
public final class Social {
    private static long lastPick;

    private Social() {
    }

    public static MainActivity main() {
        SPUtils.getInstance().put("isAgree", true);
        SPUtils.getInstance().put("isFirst", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.navigation_bar) != null
                && ((EasyNavigationBar) main.findViewById(R.id.navigation_bar)).getViewPager().getAdapter() != null));
        return main;
    }

    /** Selects the tab showing a fragment of the given class and returns that fragment once its view exists. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        EasyNavigationBar bar = main.findViewById(R.id.navigation_bar);
        for (int i = 0; i < bar.getViewPager().getAdapter().getCount(); i++) {
            bar.selectTab(i, false);
            Screens.waitFor(() -> true);
            T found = find(main, type);
            if (found != null && found.isResumed() && found.getView() != null && found.getUserVisibleHint()) return found;
        }
        throw new AssertionError("no tab " + type);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : all(activity.getSupportFragmentManager().getFragments())) if (type.isInstance(f)) return (T) f;
        return null;
    }

    public static List<Fragment> all(List<Fragment> fragments) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : fragments) {
            out.add(f);
            if (f.isAdded()) out.addAll(all(f.getChildFragmentManager().getFragments()));
        }
        return out;
    }

    /** The screen the given one started last, launched with the intent it used. */
    public static <A extends Activity> A next(Activity from, Class<A> type) {
        assertTrue(Screens.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    public static <E> List<E> data(RecyclerView list) {
        return ((BaseQuickAdapter<E, ?>) list.getAdapter()).getData();
    }

    /** Lays the list out and returns the row views shown. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the requests a screen made on opening come back. */
    public static void settle() {
        for (int i = 0; i < 10; i++) Screens.waitFor(() -> {
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return true;
        });
    }

    /** Turns the pickers of the latest picker dialog to the given positions and confirms. */
    public static void pick(int... values) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), pickers);
        for (int i = 0; i < values.length; i++) {
            pickers.get(i).setValue(values[i]);
            if (i + 1 < values.length) shadowOf(pickers.get(i)).getOnValueChangeListener().onValueChange(pickers.get(i), 0, values[i]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> !dialog.isShowing());
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Chooses "gallery" in the open pick sheet and hands the picker's result, a new file with the given bytes, to the caller. */
    public static void pickFile(Activity activity, String suffix, byte[] bytes) throws Exception {
        // The picker ignores a call within 600 ms of the last one, by a clock that starts again in each test,
        // so each pick moves the clock an hour past the last one.
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, lastPick - SystemClock.elapsedRealtime()) + 3_600_000));
        lastPick = SystemClock.elapsedRealtime();
        activity.getWindow().getDecorView().findViewById(R.id.menu2).performClick();
        File file = File.createTempFile("pick", suffix);
        Files.write(file.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getPath());
        media.setCutPath(file.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    public static List<JsonObject> rows(String table, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : MusicServer.state().getAsJsonArray(table)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    public static int n(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }
}
