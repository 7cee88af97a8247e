/*
 * Lists scanned Bluetooth devices by name, each with a connected or not-connected label whose
 * selected state follows the entity's isConnected flag. New scan results are added only if no row
 * already holds an equal device.
 */
package com.hello.music.ui.practice.adapter;

import android.bluetooth.BluetoothDevice;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hello.music.R;
import com.hello.music.ui.practice.entity.MidiDeviceEntity;

public class ScanDeviceAdapter extends BaseQuickAdapter<MidiDeviceEntity, BaseViewHolder> {
    public ScanDeviceAdapter() {
        super(R.layout.item_scan_midi_device);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MidiDeviceEntity entity) {
        holder.setText(R.id.name_text, entity.bluetoothDevice.getName());
        TextView stateText = holder.getView(R.id.state_text);
        if (entity.isConnected) {
            stateText.setText(R.string.blue_device_connected);
            stateText.setSelected(true);
        } else {
            stateText.setText(R.string.blue_device_not_connect);
            stateText.setSelected(false);
        }
    }

    /**
     * Walks the whole list, so each call costs time in proportion to the rows shown;
     * BluetoothDevice equality compares hardware addresses, so repeated results for one device add
     * only one row.
     */
    public void onScanBluetoothDevice(BluetoothDevice bluetoothDevice) {
        boolean isRepeated = false;
        for (MidiDeviceEntity entity : getData()) {
            if (entity.bluetoothDevice.equals(bluetoothDevice)) {
                isRepeated = true;
                break;
            }
        }
        if (!isRepeated) {
            addData(new MidiDeviceEntity(bluetoothDevice));
        }
    }
}
