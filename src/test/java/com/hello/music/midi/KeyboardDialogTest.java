/*
 * Logs in, plugs a drum through MidiStandIn, connects MidiHelper, opens the Mine tab by its label,
 * and taps its keyboard row to get a KeyboardDialog. The dialog's texts are read in screen order,
 * so each device's status is found as the text after its label. Selecting the drum row and tapping
 * add must open ConnectStateActivity with type 2, the drum panel.
 */
package com.hello.music.midi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.ui.main.activity.ConnectStateActivity;
import com.hello.music.ui.main.activity.MainActivity;
import com.hello.music.ui.main.dialog.KeyboardDialog;
import com.lorberio.miditools.midi.MidiHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The device list that Mine's keyboard row opens: piano and drum rows with the connected product's state. */
public class KeyboardDialogTest extends MidiAppTest {

    @Test
    public void listsPianoAndDrumWithTheConnectedDrumAndAddOpensItsConnectScreen() {
        login(USER, PASSWORD);
        MidiStandIn.plugUsb("EDRUM");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Connects the plugged drum directly, so the dialog has a connected device to report.
        MidiHelper.getInstance(main).autoConnect(null);
        String mine = main.getString(R.string.tab_string_5);
        assertTrue(Screens.waitFor(() -> withText(main.getWindow().getDecorView(), mine) != null
                && MidiHelper.getInstance(main).isConnected()));
        ((View) withText(main.getWindow().getDecorView(), mine).getParent()).performClick();
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.keyboardView) != null && main.findViewById(R.id.keyboardView).isShown()));

        main.findViewById(R.id.keyboardView).performClick();
        KeyboardDialog dialog = (KeyboardDialog) ShadowDialog.getLatestDialog();
        // Window focus is delivered by hand, and the looper is settled before the texts are read.
        dialog.onWindowFocusChanged(true);
        Screens.waitFor(() -> true);
        List<String> texts = Screens.texts(dialog);
        String piano = main.getString(R.string.dialog_device_piano), drum = main.getString(R.string.dialog_device_drum);
        // indexOf + 1 picks the status text that follows each device label; the piano is not
        // connected and the drum is.
        assertEquals(main.getString(R.string.dialog_device_not_connect), texts.get(texts.indexOf(piano) + 1));
        assertEquals(main.getString(R.string.dialog_device_connected), texts.get(texts.indexOf(drum) + 1));
        Screens.write("midi_05_devices", dialog.getWindow().getDecorView());

        tapRow(dialog.findViewById(R.id.device_rv), drum);
        dialog.findViewById(R.id.add_view).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ConnectStateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
    }
}
