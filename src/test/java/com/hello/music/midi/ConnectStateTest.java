/*
 * Opens ConnectStateActivity with a type extra, where 1 shows the piano panel and 2 the drum
 * panel, and plugs or leaves out MidiStandIn devices. After tapping the controls, the tests check
 * the bytes recorded in MidiStandIn.sent, the flags saved through SPUtils, the MediaPlayer's
 * state, and which panel the container shows. The tests expect the container to hold exactly one
 * child each time, since a new panel replaces the old one. The @Before hook lets every shadowed
 * MediaPlayer accept any data source with a 1000 ms duration and no preparation delay, so that
 * playback can start.
 */
package com.hello.music.midi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.ui.main.activity.ConnectStateActivity;
import com.hello.music.ui.mine.activity.MallActivity;
import com.hello.music.ui.practice.MidiService;
import com.hello.music.ui.practice.activity.ScanMidiDeviceActivity;
import com.hello.music.ui.practice.adapter.InstrumentAdapter;
import com.hello.music.utils.FileUtil;
import com.lorberio.miditools.midi.MidiHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import me.goldze.mvvmhabit.utils.SPUtils;

/** The connect screen: auto-connect, the piano and drum panels and what their controls send, the fail panel. */
public class ConnectStateTest extends MidiAppTest {

    @Before
    public void players() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Builds the activity with the panel type and runs waitFor on a condition that is already
     * true, as a settle step before the caller inspects the screen.
     */
    private static ActivityController<ConnectStateActivity> open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectStateActivity.class).putExtra("type", type);
        ActivityController<ConnectStateActivity> controller = Robolectric.buildActivity(ConnectStateActivity.class, intent).setup();
        Screens.waitFor(() -> true);
        return controller;
    }

    private static ViewGroup container(ConnectStateActivity screen) {
        return screen.findViewById(R.id.container);
    }

    /**
     * Hex of the newest recorded message. It throws if nothing was sent, because the index is then
     * -1.
     */
    private static String lastSent() {
        return MidiStandIn.hex(MidiStandIn.sent.get(MidiStandIn.sent.size() - 1));
    }

    private static void click(ConnectStateActivity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /** Taps a control as a user finds it: shown, with a size. */
    private static void tap(View control) {
        // Unlike click, this fails if the control is hidden or has no size, the way a user could
        // not reach it.
        assertTrue(control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        control.performClick();
    }

    private static MediaPlayer player(ConnectStateActivity screen) {
        // Reads the private mediaPlayer field by reflection; the file's playback checks use this
        // player.
        return ReflectionHelpers.getField(screen, "mediaPlayer");
    }

    /**
     * Returns the index-th asset in the folder with its extension removed, which is how the panel
     * shows it; for example, "a.mid" gives "a". Order follows AssetManager.list, and a name
     * without a dot makes substring throw.
     */
    private static String name(ConnectStateActivity screen, String folder, int index) throws Exception {
        String file = screen.getAssets().list(folder)[index];
        return file.substring(0, file.lastIndexOf('.'));
    }

    @Test
    public void pianoPanelSendsItsCommandsHearsKeysAndGivesWayToTheFailPanel() throws Exception {
        // The service is created before the USB device is plugged, so it is already running when
        // the device arrives.
        Robolectric.buildService(MidiService.class).create();
        android.media.midi.MidiDeviceInfo usb = MidiStandIn.plugUsb("IQ-100");
        ConnectStateActivity screen = open(1).get();
        assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.instrument_cb) != null));
        assertEquals(1, container(screen).getChildCount());
        assertTrue(Screens.texts(screen).contains(screen.getString(R.string.keyboard_device_connected)));
        Screens.write("midi_02_piano", screen);

        // Each control sends a message, and only the newest one is checked, or the newest few when
        // one tap sends several.
        click(screen, R.id.instrument_cb);
        assertEquals("F0 4D 4C 4C 46 00 01 F7", lastSent());
        click(screen, R.id.increase_btn);
        assertEquals("F0 4D 4C 4C 46 01 01 F7", lastSent());
        // After transpose is selected, reduce sends a different command than increase sent while
        // instrument was selected, so the selector decides which setting the buttons change.
        click(screen, R.id.transpose_cb);
        click(screen, R.id.reduce_btn);
        assertEquals("F0 4D 4C 4C 4D 3F 00 F7", lastSent());
        click(screen, R.id.part_instrument_cb);
        click(screen, R.id.part_keyboard_cb);
        // The last three messages after the two part taps are checked in order, so swapping their
        // sending order would fail here.
        assertEquals(List.of("F0 4D 4C 4C 47 41 01 F7", "F0 4D 4C 4C 48 01 00 F7", "F0 4D 4C 4C 49 28 00 F7"),
                MidiStandIn.sentHex().subList(MidiStandIn.sent.size() - 3, MidiStandIn.sent.size()));
        click(screen, R.id.led_switch);
        // Reading with a default of true proves that the LED switch stored false.
        assertFalse(SPUtils.getInstance().getBoolean("ledEnable", true));

        tap(screen.findViewById(R.id.iv_timbre));
        Dialog timbre = ShadowDialog.getLatestDialog();
        RecyclerView instruments = timbre.findViewById(R.id.item_rv);
        assertTrue(Screens.waitFor(() -> instruments.getChildCount() > 1));
        // Takes the program index of row 1 from the adapter. The expected messages format it as
        // two uppercase hex digits; for example, 5 becomes 05 and 26 becomes 1A.
        int program = ((InstrumentAdapter) instruments.getAdapter()).getItem(1).index;
        instruments.getChildAt(1).performClick();
        // Picking a timbre sends four messages in this order; three of them carry the chosen
        // program.
        assertEquals(List.of(String.format("F0 4D 4C 4C 4E %02X 30 F7", program), String.format("F0 4D 4C 4C 48 %02X 00 F7", program),
                "F0 4D 4C 4C 49 28 00 F7", String.format("F0 4D 4C 4C 46 %02X 01 F7", program)),
                MidiStandIn.sentHex().subList(MidiStandIn.sent.size() - 4, MidiStandIn.sent.size()));

        click(screen, R.id.split_index_cb);
        MidiStandIn.press((byte) 0xF0, (byte) 0x9F, (byte) 0x3C, (byte) 0xF7);
        // The reply goes out after the receive path handles the pressed bytes, so it is polled
        // instead of read at once.
        assertTrue(Screens.waitFor(() -> lastSent().equals("F0 4D 4C 4C 47 3C 01 F7")));
        // Offset 3 and count 3 deliver only bytes 3 to 5. The log prints each one as a signed byte
        // after its array index, so 0x80 shows as -128, 0x3C as 60 and 0x00 as 0.
        MidiStandIn.deliver(new byte[]{(byte) 0x90, 0x3C, 0x64, (byte) 0x80, 0x3C, 0x00}, 3, 3);
        TextView log = screen.findViewById(R.id.key_text);
        assertTrue(Screens.waitFor(() -> log.getText().toString().contains("5 value is 0")));
        assertTrue(log.getText().toString().contains("3 value is -128\n4 value is 60\n"));

        // Unplugging swaps the piano panel for the fail panel, found by its connect_btn, and
        // MidiHelper drops the connection.
        MidiStandIn.unplug(usb);
        assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.connect_btn) != null));
        assertEquals(1, container(screen).getChildCount());
        assertFalse(MidiHelper.getInstance(screen).isConnected());
    }

    @Test
    public void demoAndRhythmFilesPlayAndStepWithinTheFolder() throws Exception {
        MidiStandIn.plugUsb("IQ-100");
        ConnectStateActivity screen = open(1).get();
        assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.demo_cb) != null));
        TextView name = screen.findViewById(R.id.name_text);

        click(screen, R.id.demo_cb);
        assertEquals(name(screen, "示范曲", 0), name.getText().toString());
        assertTrue(player(screen).isPlaying());
        // Four increase taps from index 0 must end on index 2 of the demo folder, and playback
        // must continue the whole time.
        for (int i = 0; i < 4; i++) click(screen, R.id.increase_btn);
        assertEquals(name(screen, "示范曲", 2), name.getText().toString());
        assertTrue(player(screen).isPlaying());
        click(screen, R.id.demo_cb);
        assertFalse(player(screen).isPlaying());

        // Choosing rhythm shows its first file without playing it. One increase moves to index 1,
        // and sync then starts playing that file.
        click(screen, R.id.rhythm_cb);
        assertEquals(name(screen, "节奏", 0), name.getText().toString());
        assertFalse(player(screen).isPlaying());
        click(screen, R.id.increase_btn);
        click(screen, R.id.sync_cb);
        assertEquals(name(screen, "节奏", 1), name.getText().toString());
        assertTrue(player(screen).isPlaying());
    }

    @Test
    public void drumPanelSendsItsCommandsRecordsAndPlaysBack() {
        // Recording and reading back the file need these runtime permissions, so they are granted
        // before the screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MidiStandIn.plugUsb("EDRUM");
        ConnectStateActivity screen = open(2).get();
        assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.delay_switch) != null));
        assertEquals(1, container(screen).getChildCount());
        // The drum panel hides the timbre button that the piano panel shows.
        assertEquals(View.GONE, screen.findViewById(R.id.iv_timbre).getVisibility());
        assertTrue(Screens.texts(screen).contains(screen.getString(R.string.dialog_device_drum)));
        Screens.write("midi_03_drum", screen);

        click(screen, R.id.delay_switch);
        assertEquals("F0 B9 40 7F F7", lastSent());
        click(screen, R.id.effect_switch);
        // The effect switch sends two messages, at indexes 1 and 2, right after the delay switch's
        // message at index 0.
        assertEquals(List.of("F0 B9 0C 7F F7", "F0 B9 0D 7F F7"), MidiStandIn.sentHex().subList(1, 3));
        click(screen, R.id.metronome_switch);
        assertEquals("F0 B9 00 21 F7", lastSent());
        click(screen, R.id.app_switch);
        assertFalse(SPUtils.getInstance().getBoolean("appSilent", true));

        // Play ends the recording and plays the recorded file; its data source must be FileUtil's
        // drum record path.
        click(screen, R.id.record_cb);
        assertTrue(screen.isRecording());
        click(screen, R.id.play_cb);
        assertFalse(screen.isRecording());
        assertTrue(player(screen).isPlaying());
        assertEquals(DataSource.toDataSource(FileUtil.getDrumKitRecordFilePath(screen)), shadowOf(player(screen)).getDataSource());
    }

    @Test
    public void withoutDeviceTheFailPanelLeadsToMallAndScanAndAConnectionReplacesIt() {
        // No device is plugged, so the screen opens on the fail panel.
        ActivityController<ConnectStateActivity> controller = open(1);
        ConnectStateActivity screen = controller.get();
        assertTrue(Screens.texts(screen).contains(screen.getString(R.string.keyboard_device_connect_fail)));
        assertEquals(1, container(screen).getChildCount());
        Screens.write("midi_04_fail", screen);

        click(screen, R.id.mall_text);
        assertEquals(MallActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The connect button is found by its label and must open the scan screen.
        tap(withText(screen.getWindow().getDecorView(), screen.getString(R.string.keyboard_connect_device)));
        Intent scan = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScanMidiDeviceActivity.class.getName(), scan.getComponent().getClassName());

        // The screen is paused and stopped while MidiService connects over Bluetooth. It must show
        // the piano panel once it is started and resumed again.
        controller.pause().stop();
        android.bluetooth.BluetoothDevice piano = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:01");
        // MidiStandIn.inRange maps the address to the product the device reports; without this
        // entry the Bluetooth connect fails, as MidiServiceTest shows.
        MidiStandIn.inRange.put(piano.getAddress(), "IQ-100");
        Robolectric.buildService(MidiService.class, new Intent(screen, MidiService.class)
                .setAction(MidiService.ACTION_CONNECT_MIDI_DEVICE).putExtra("bluetoothDevice", piano)).create().startCommand(0, 1);
        Screens.waitFor(() -> MidiHelper.getInstance(screen).isConnected());
        controller.start().resume();
        assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.instrument_cb) != null));
        assertEquals(1, container(screen).getChildCount());
        assertNotNull(screen.findViewById(R.id.led_switch));
        // Back must finish the activity.
        tap(screen.findViewById(R.id.iv_back));
        assertTrue(screen.isFinishing());
    }
}
