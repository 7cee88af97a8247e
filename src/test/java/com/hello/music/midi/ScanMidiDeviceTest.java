/*
 * Opens ScanMidiDeviceActivity on Robolectric's Bluetooth adapter and fakes scan results by
 * calling each registered ScanCallback directly. The tests cover the permission request, turning
 * Bluetooth on, one row per named device, the 30-second empty footer, and row taps that start
 * MidiService with a connect or close action. To finish a connect, a test runs that started
 * service intent itself, and MidiStandIn.inRange decides whether the connect succeeds.
 */
package com.hello.music.midi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Looper;

import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.ui.practice.MidiService;
import com.hello.music.ui.practice.activity.ScanMidiDeviceActivity;
import com.hello.music.ui.practice.event.MidiDeviceStateEvent;
import com.lorberio.miditools.midi.MidiHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The scan screen: permissions, Bluetooth on, the scan, its timeout, and a tap that connects through MidiService. */
public class ScanMidiDeviceTest extends MidiAppTest {
    /**
     * These four permissions are granted together, and their result is answered with four zeros,
     * zero being the granted value.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private Application app;
    private BluetoothAdapter adapter;

    @Before
    public void bluetooth() {
        app = RuntimeEnvironment.getApplication();
        adapter = app.getSystemService(BluetoothManager.class).getAdapter();
    }

    private BluetoothDevice device(String address, String name) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        return device;
    }

    private void found(BluetoothDevice device) {
        // Walks a copy of the callback list because a callback may stop the scan, and so remove
        // itself, while the list is being iterated.
        for (ScanCallback callback : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks())) {
            // Reports the device with an RSSI of -50, timestamp 0 and no scan record.
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -50, 0));
        }
    }

    /** Opens the screen with the permissions granted as a user grants them and Bluetooth already on, then lets the scan start. */
    private ScanMidiDeviceActivity openScanning() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        shadowOf(adapter).setEnabled(true);
        ScanMidiDeviceActivity scan = Robolectric.buildActivity(ScanMidiDeviceActivity.class).setup().get();
        // A registered callback means the scan has started.
        assertTrue(Screens.waitFor(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty()));
        return scan;
    }

    private static List<String> rows(ScanMidiDeviceActivity scan) {
        return Screens.texts(scan.findViewById(R.id.midi_device_rv));
    }

    @Test
    public void grantsTurnsBluetoothOnListsNamedDevicesOnceAndConnectsOnTap() {
        // Bluetooth is off and a failed state of 2 is sticky; the screen must stay open and ask
        // for permissions with request code 1002.
        shadowOf(adapter).setEnabled(false);
        EventBus.getDefault().postSticky(new MidiDeviceStateEvent(2));
        ScanMidiDeviceActivity scan = Robolectric.buildActivity(ScanMidiDeviceActivity.class).setup().get();
        assertFalse(scan.isFinishing());
        assertEquals(1002, shadowOf(scan).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(PERMISSIONS);
        // The result callback is called by hand, with all four permissions granted.
        scan.onRequestPermissionsResult(1002, PERMISSIONS, new int[]{0, 0, 0, 0});
        // The screen turns the adapter on. The state broadcast is then sent by hand, and only
        // after it does the scan start.
        assertTrue(Screens.waitFor(adapter::isEnabled));
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        assertTrue(Screens.waitFor(() -> !shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty()));

        // The piano is found twice and an unnamed device once. The list must show the piano name
        // only once and give a not-connected status to the piano and the drum only, so the unnamed
        // device gets no row.
        BluetoothDevice piano = device("00:11:22:33:44:01", "IQ-100");
        found(piano);
        found(device("00:11:22:33:44:02", null));
        found(piano);
        found(device("00:11:22:33:44:03", "EDRUM"));
        assertTrue(Screens.waitFor(() -> rows(scan).contains("EDRUM")));
        List<String> rows = rows(scan);
        assertEquals(1, rows.stream().filter("IQ-100"::equals).count());
        assertEquals(2, rows.stream().filter(scan.getString(R.string.blue_device_not_connect)::equals).count());
        Screens.write("midi_01_scan", scan);

        // A tap starts MidiService with the connect action and the tapped device, and the screen
        // stays open.
        tapRow(scan.findViewById(R.id.midi_device_rv), "IQ-100");
        Intent connect = shadowOf(scan).getNextStartedService();
        assertEquals(MidiService.ACTION_CONNECT_MIDI_DEVICE, connect.getAction());
        assertEquals(piano, connect.getParcelableExtra("bluetoothDevice"));
        assertFalse(scan.isFinishing());

        // Running that intent connects the device listed in inRange, after which the screen
        // finishes itself.
        MidiStandIn.inRange.put(piano.getAddress(), "IQ-100");
        Robolectric.buildService(MidiService.class, connect).create().startCommand(0, 1);
        assertTrue(Screens.waitFor(scan::isFinishing));
        assertTrue(MidiHelper.getInstance(app).isConnected());
    }

    @Test
    public void scanFindingNothingShowsTheEmptyFooterAfterThirtySeconds() {
        ScanMidiDeviceActivity scan = openScanning();
        String footer = scan.getString(R.string.blue_device_not_found);
        assertFalse(Screens.texts(scan).contains(footer));
        // Thirty seconds of main-looper time passes the scan timeout. The footer must then appear
        // exactly once, and no scan callback may remain registered, which shows the scan stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(Screens.waitFor(() -> Screens.texts(scan).contains(footer)));
        assertEquals(1, Collections.frequency(Screens.texts(scan), footer));
        Screens.write("midi_06_scan_empty", scan);
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    @Test
    public void heldDeviceIsListedWithItsStateAndTapClosesIt() {
        // The piano is connected before the screen opens, so its row must show the connected
        // status.
        BluetoothDevice piano = device("00:11:22:33:44:01", "IQ-100");
        MidiStandIn.inRange.put(piano.getAddress(), "IQ-100");
        MidiHelper.getInstance(app).openBluetoothDevice(piano, null);
        assertTrue(Screens.waitFor(() -> MidiHelper.getInstance(app).isConnected()));

        ScanMidiDeviceActivity scan = openScanning();
        found(piano);
        Screens.waitFor(() -> true);
        // The last two texts are the piano's name and its connected status.
        assertEquals(List.of("IQ-100", scan.getString(R.string.blue_device_connected)), rows(scan).subList(rows(scan).size() - 2, rows(scan).size()));
        // Tapping a connected row starts the close action instead of connect.
        tapRow(scan.findViewById(R.id.midi_device_rv), "IQ-100");
        Intent close = shadowOf(scan).getNextStartedService();
        assertNotNull(close);
        assertEquals(MidiService.ACTION_CLOSE_MIDI_DEVICE, close.getAction());
    }
}
