package com.hello.music.midi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hello.music.AppTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** Runs the app with the MIDI stand-in in place of the system MIDI service, and no subscriber left from an earlier test. */
@Config(shadows = {MidiStandIn.ShadowMidiManager.class, MidiStandIn.ShadowMidiDevice.class,
        MidiStandIn.ShadowMidiInputPort.class, MidiStandIn.ShadowMidiOutputPort.class})
public abstract class MidiAppTest extends AppTest {

    @Before
    public void midiStandIn() {
        MidiStandIn.install();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /** Taps the row of a list that shows this text. */
    static void tapRow(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The view showing this text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
