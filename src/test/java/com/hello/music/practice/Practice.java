package com.hello.music.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.midi.IMidiManager;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.midi.MidiStandIn;
import com.hello.music.ui.main.DownloadMusicService;
import com.hello.music.ui.main.activity.MusicDetailActivity;
import com.hello.music.ui.main.entity.MusicItemEntity;
import com.hello.music.utils.FileUtil;
import com.lorberio.miditools.keyboard.Key;
import com.lorberio.miditools.keyboard.PianoKeyBoard;
import com.lorberio.miditools.midi.MidiHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;

/** Opens a song's practice screen as the music detail screen does: through the practice gate, downloading the score first. */
final class Practice {
    private static final List<ActivityController<?>> opened = new ArrayList<>();
    private static int echoed;

    private Practice() {
    }

    /** Closes the screens a test opened, so their worker loops (progress polls) end with them. */
    static void closeAll() {
        echoed = 0;
        ShadowChoreographer.setPaused(false);
        try {
            for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        } finally {
            opened.clear();
        }
    }

    /** A phone with MIDI support and no device plugged in (Robolectric serves no MIDI service). */
    static void midiWithoutDevices() {
        IMidiManager service = (IMidiManager) Proxy.newProxyInstance(IMidiManager.class.getClassLoader(), new Class<?>[]{IMidiManager.class},
                (proxy, method, args) -> method.getName().startsWith("getDevices") ? new MidiDeviceInfo[0] : null);
        shadowOf(RuntimeEnvironment.getApplication()).setSystemService(Context.MIDI_SERVICE, new MidiManager(service));
        ReflectionHelpers.setStaticField(MidiHelper.class, "midiHelper", null);
    }

    static <T extends Activity> T open(int musicId, int entryViewId, Class<T> screen) {
        midiWithoutDevices();
        return openWithMidi(musicId, entryViewId, screen);
    }

    /** As open, keeping the MIDI service the test put in place. */
    static <T extends Activity> T openWithMidi(int musicId, int entryViewId, Class<T> screen) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MusicDetailActivity detail = Robolectric.buildActivity(MusicDetailActivity.class,
                new Intent().putExtra("id", musicId)).setup().get();
        TextView name = detail.findViewById(R.id.musicName);
        assertTrue(Screens.waitFor(() -> name.getText().length() > 0));
        Intent next = null;
        for (int i = 0; i < 2 && next == null; i++) {
            detail.findViewById(entryViewId).performClick();
            Intent download = shadowOf(detail).getNextStartedService();
            while (download != null && !DownloadMusicService.class.getName().equals(download.getComponent().getClassName())) {
                download = shadowOf(detail).getNextStartedService();
            }
            if (download != null) {
                Robolectric.buildService(DownloadMusicService.class, download).create().startCommand(0, 1);
                String file = new File(download.getSerializableExtra("music") instanceof MusicItemEntity
                        ? ((MusicItemEntity) download.getSerializableExtra("music")).getMusic_file_url() : "").getName();
                assertTrue(Screens.waitFor(() -> FileUtil.checkFile(detail, file)));
            }
            next = shadowOf(detail).getNextStartedActivity();
        }
        assertEquals(screen.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, next).setup();
        opened.add(controller);
        Screens.waitFor(() -> true);
        // From here frames follow the looper's clock: a running animator must not advance it to its own end.
        ShadowChoreographer.setPaused(true);
        return controller.get();
    }

    /** The keys a keyboard shows pressed. */
    static List<Integer> pressedKeys(PianoKeyBoard keyboard) {
        List<Integer> out = new ArrayList<>();
        for (String list : new String[]{"whiteKeys", "blackKeys"}) {
            for (Key key : ReflectionHelpers.<List<Key>>getField(keyboard, list)) {
                if (ReflectionHelpers.<Boolean>getField(key, "pressed")) out.add(key.getKeyCode());
            }
        }
        return out;
    }

    /** Whether an image view shows this drawable resource. */
    static boolean shows(ImageView view, int res) {
        return view.getDrawable() != null && view.getDrawable().getConstantState() == view.getContext().getDrawable(res).getConstantState();
    }

    /** A key pressed on the device (stand-in), in the packet its output port hands on: a type byte, then the note-on. */
    static void press(int pitch) {
        try {
            MidiStandIn.deliver(new byte[]{1, (byte) 0x9F, (byte) pitch, 0x3B}, 1, 3);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Plays along: presses on the device each key the app sent to it since the last call, where the filter takes its pitch. */
    static boolean echoKeys(IntPredicate take) {
        for (; echoed < MidiStandIn.sent.size(); echoed++) {
            byte[] bytes = MidiStandIn.sent.get(echoed);
            if (bytes.length == 3 && bytes[0] == (byte) 0x9F && bytes[2] != 0 && take.test(bytes[1])) press(bytes[1]);
        }
        return false;
    }
}
