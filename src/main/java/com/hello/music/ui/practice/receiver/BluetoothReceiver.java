/*
 * Hands each Bluetooth adapter state change (BluetoothAdapter.STATE_*) on to the EventBus as a
 * BluetoothEvent, so a screen can resume scanning once the adapter is on.
 */
package com.hello.music.ui.practice.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hello.music.ui.practice.event.BluetoothEvent;

import org.greenrobot.eventbus.EventBus;

public class BluetoothReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            EventBus.getDefault().post(new BluetoothEvent(
                    intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)));
        }
    }
}
