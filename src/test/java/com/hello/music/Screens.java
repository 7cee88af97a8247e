package com.hello.music;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helpers: run the main looper until a condition holds, and write what a screen shows under target/screens. */
public final class Screens {
    private Screens() {
    }

    /**
     * Runs the main looper until the condition holds, for at most 1000 steps. Each step moves the
     * looper's clock 20 ms and sleeps 20 ms, so the clock never runs ahead of the background
     * threads (requests, polls) that work in real time.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int step = 0; step < 1000; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt left by the app's code must not end the wait early.
            }
        }
        return false;
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** Writes the screen's texts and a PNG of it as target/screens/NAME.txt and NAME.png. */
    public static void write(String name, View root) {
        try {
            File dir = new File("target/screens");
            dir.mkdirs();
            try (PrintWriter writer = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
                for (String text : texts(root)) writer.println(text);
            }
            int width = 720, height = 1280;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void write(String name, Activity activity) {
        write(name, activity.getWindow().getDecorView());
    }
}
