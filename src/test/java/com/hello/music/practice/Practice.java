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
import android.widget.TextView;

import com.hello.music.R;
import com.hello.music.Screens;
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
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Opens a song's practice screen as the music detail screen does: through the practice gate, downloading the score first. */
final class Practice {
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private Practice() {
    }

    /** Closes the screens a test opened, so their worker loops (progress polls) end with them. */
    static void closeAll() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        opened.clear();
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
}
