package com.hello.music.classroom;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.ui.classroom.activity.ClassRoomDetailActivity;
import com.hello.music.ui.widget.MyGsyVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import musicserver.MusicServer;

/** Shared steps of the classroom tests: open a course, find a fragment's list rows, read the player, arrange the server. */
final class Courses {
    private Courses() {
    }

    /** Opens a course's detail as a home banner does (extra "id") and waits for its lessons. */
    static ActivityController<ClassRoomDetailActivity> open(int id) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ClassRoomDetailActivity.class);
        intent.putExtra("id", String.valueOf(id));
        ActivityController<ClassRoomDetailActivity> c = Robolectric.buildActivity(ClassRoomDetailActivity.class, intent).setup();
        assertTrue(Screens.waitFor(() -> row(c.get(), "ClassChapterFragment", 1) != null
                && detailLoaded(fragment(c.get(), "ClassChapterFragment"))));
        return c;
    }

    /** Grants storage as a user would, opens a course and taps the download icon of its lesson row at position. */
    static ClassRoomDetailActivity tapDownload(int id, int position) {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ClassRoomDetailActivity detail = open(id).get();
        row(detail, "ClassChapterFragment", position).findViewById(R.id.statusIv).performClick();
        return detail;
    }

    /** The course detail and the lessons come by separate requests: the fragment's course is set when the detail came. */
    private static boolean detailLoaded(Fragment chapters) {
        try {
            java.lang.reflect.Field entity = chapters.getClass().getDeclaredField("entity");
            entity.setAccessible(true);
            return entity.get(chapters) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static Fragment fragment(FragmentActivity activity, String simpleName) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(simpleName)) return f;
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child.getClass().getSimpleName().equals(simpleName)) return child;
            }
        }
        return null;
    }

    /** The row view at an adapter position of the first RecyclerView in the fragment, or null until it is laid out. */
    static View row(FragmentActivity activity, String fragment, int position) {
        Fragment f = fragment(activity, fragment);
        if (f == null || f.getView() == null) return null;
        RecyclerView list = list(f.getView());
        if (list == null) return null;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static RecyclerView list(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = list(g.getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The URL the lesson player was set up with and whether it plays. */
    static String playing(ClassRoomDetailActivity activity) {
        MyGsyVideoPlayer player = activity.findViewById(R.id.detailPlayer);
        try {
            Field url = GSYBaseVideoPlayer.class.getDeclaredField("mUrl"), on = GSYBaseVideoPlayer.class.getDeclaredField("mPlaying");
            url.setAccessible(true);
            on.setAccessible(true);
            return (Boolean) on.get(player) ? (String) url.get(player) : null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject user(String name) {
        for (JsonElement e : MusicServer.state().getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("user_name").getAsString().equals(name)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Marks a course bought for a user in the server's state, as a payment it accepted would. */
    static JsonObject buy(String name, int course) {
        JsonObject o = new JsonObject();
        o.addProperty("id", 9000 + MusicServer.state().getAsJsonArray("orders").size());
        o.addProperty("user_id", user(name).get("id").getAsInt());
        o.addProperty("type", 3);
        o.addProperty("target_id", course);
        o.addProperty("pay_status", 1);
        MusicServer.state().getAsJsonArray("orders").add(o);
        return o;
    }
}
