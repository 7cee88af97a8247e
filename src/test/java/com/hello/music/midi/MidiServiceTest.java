/*
 * Drives MidiService and MidiHelper with MidiStandIn devices. The checks cover MidiHelper's
 * connection, the MidiDeviceEvent posts that this test collects by registering itself, and the
 * sticky MidiDeviceStateEvent. start creates the service once and sends every later intent to that
 * same instance. @After unregisters the subscriber and destroys the service, so neither carries
 * over into the next test.
 */
package com.hello.music.midi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.media.midi.MidiDeviceInfo;

import com.hello.music.Screens;
import com.hello.music.ui.practice.MidiService;
import com.hello.music.ui.practice.event.MidiDeviceEvent;
import com.hello.music.ui.practice.event.MidiDeviceStateEvent;
import com.lorberio.miditools.midi.MidiEvent;
import com.lorberio.miditools.midi.MidiHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

/** MidiService, which MainActivity starts: devices coming and going, Bluetooth connect and close, LED reset; and MidiHelper's receive path. */
public class MidiServiceTest extends MidiAppTest {
    /**
     * Filled by onDevice in post order: index 0 is the arrival and index 1 the removal.
     */
    public final List<MidiDeviceEvent> events = new ArrayList<>();
    private ServiceController<MidiService> service;

    @Subscribe
    public void onDevice(MidiDeviceEvent event) {
        events.add(event);
    }

    @After
    public void stop() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        if (service != null) service.destroy();
    }

    private MidiHelper helper() {
        return MidiHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Creates the service on first use only. Each later call sends its intent to that instance as
     * a new start command and then lets queued work settle.
     */
    private void start(Intent intent) {
        if (service == null) service = Robolectric.buildService(MidiService.class, intent).create();
        service.withIntent(intent).startCommand(0, 1);
        Screens.waitFor(() -> true);
    }

    /**
     * The device extra may be null for actions that act on whatever device is open.
     */
    private static Intent command(String action, BluetoothDevice device) {
        return new Intent(RuntimeEnvironment.getApplication(), MidiService.class).setAction(action).putExtra("bluetoothDevice", device);
    }

    @Test
    public void usbDeviceIsOpenedOnArrivalAndClosedOnRemoval() {
        EventBus.getDefault().register(this);
        start(new Intent(RuntimeEnvironment.getApplication(), MidiService.class));
        MidiDeviceInfo usb = MidiStandIn.plugUsb("IQ-100");
        assertTrue(Screens.waitFor(() -> helper().isConnected()));
        // State 1 is the arrival event, and sticky status 1 is the connected state.
        assertEquals(1, events.get(0).state);
        assertEquals(1, EventBus.getDefault().getStickyEvent(MidiDeviceStateEvent.class).status);
        assertEquals("IQ-100", helper().getConnectedDeviceProduct());

        start(command(MidiService.ACTION_CONNECT_RESET_LED, null));
        // One reset command sends 176 messages; the first and last are checked.
        assertEquals(176, MidiStandIn.sent.size());
        assertEquals("F0 4D 4C 4C 45 15 00 F7", MidiStandIn.hex(MidiStandIn.sent.get(0)));
        assertEquals("F0 4D 4C 4C 45 6C 10 F7", MidiStandIn.hex(MidiStandIn.sent.get(175)));

        // These checks do not wait, so removal must close the device and post state 2 with the
        // removed device before unplug returns.
        MidiStandIn.unplug(usb);
        assertFalse(helper().isConnected());
        assertFalse(MidiStandIn.open);
        assertEquals(2, events.get(1).state);
        assertEquals(usb, events.get(1).device);
    }

    @Test
    public void bluetoothDeviceConnectsAndClosesOnlyOnCommand() {
        start(new Intent(RuntimeEnvironment.getApplication(), MidiService.class));
        BluetoothDevice piano = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        // The connect succeeds only because inRange lists this address.
        MidiStandIn.inRange.put(piano.getAddress(), "IQ-100");
        start(command(MidiService.ACTION_CONNECT_MIDI_DEVICE, piano));
        assertTrue(Screens.waitFor(() -> helper().isConnected()));
        assertEquals(piano, helper().getBluetoothDevice());
        assertEquals(1, EventBus.getDefault().getStickyEvent(MidiDeviceStateEvent.class).status);

        // The close is checked without waiting, so it must take effect within the start command.
        start(command(MidiService.ACTION_CLOSE_MIDI_DEVICE, piano));
        assertFalse(helper().isConnected());
        assertFalse(MidiStandIn.open);

        start(command(MidiService.ACTION_CONNECT_RESET_LED, null));
        // With no device open, reset LED sends nothing.
        assertTrue(MidiStandIn.sent.isEmpty());
        // This address is not in inRange, so the connect fails: the sticky status becomes 2 and
        // nothing is connected.
        BluetoothDevice away = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        start(command(MidiService.ACTION_CONNECT_MIDI_DEVICE, away));
        assertTrue(Screens.waitFor(() -> EventBus.getDefault().getStickyEvent(MidiDeviceStateEvent.class).status == 2));
        assertFalse(helper().isConnected());
    }

    @Test
    public void bytesFromTheDeviceReachAStickyMidiEvent() throws Exception {
        MidiStandIn.plugUsb("IQ-100");
        // The service is not used here: autoConnect opens the plugged device directly.
        helper().autoConnect(null);
        assertTrue(Screens.waitFor(() -> helper().isConnected()));
        MidiStandIn.press((byte) 0x90, (byte) 60, (byte) 100);
        MidiEvent event = EventBus.getDefault().getStickyEvent(MidiEvent.class);
        // The sticky event's msg buffer may hold more than the message, so offset and count mark
        // the pressed bytes.
        assertEquals("90 3C 64", MidiStandIn.hex(java.util.Arrays.copyOfRange(event.msg, event.offset, event.offset + event.count)));
        assertTrue(helper().send(new byte[]{(byte) 0x80, 60, 0}));
        // Index 0 because nothing else was sent in this test; send writes straight to the open
        // device.
        assertEquals("80 3C 00", MidiStandIn.hex(MidiStandIn.sent.get(0)));
    }
}
