/*
 * Lists Bluetooth devices and lets the user connect or disconnect a MIDI device by sending intents
 * to MidiService. Each onStart registers a Bluetooth state receiver and EventBus, then initBlue
 * checks runtime permissions, obtains BluetoothHelper and, after a short delay, either starts a
 * scan or asks the helper to turn Bluetooth on. Scan results go through scanCallback into
 * onScanDevice and then into ScanDeviceAdapter, which drops duplicates. Any MidiDeviceEvent or
 * MidiDeviceStateEvent closes the screen. onStop stops scanning and unregisters both listeners,
 * and onDestroy clears every delayed task left on the main-thread handler.
 */
package com.hello.music.ui.practice.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hello.music.R;
import com.hello.music.databinding.ActivityScanMidiDeviceBinding;
import com.hello.music.ui.practice.MidiService;
import com.hello.music.ui.practice.adapter.ScanDeviceAdapter;
import com.hello.music.ui.practice.entity.MidiDeviceEntity;
import com.hello.music.ui.practice.event.BluetoothEvent;
import com.hello.music.ui.practice.event.MidiDeviceEvent;
import com.hello.music.ui.practice.event.MidiDeviceStateEvent;
import com.hello.music.ui.practice.receiver.BluetoothReceiver;
import com.hello.music.utils.BluetoothHelper;
import com.hello.music.utils.LogUtil;
import com.lorberio.miditools.midi.MidiHelper;

import java.lang.ref.WeakReference;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class ScanMidiDeviceActivity extends BaseActivity<ActivityScanMidiDeviceBinding, BaseViewModel> implements EasyPermissions.PermissionCallbacks {

    /**
     * Launches this screen with request code 1, so the caller's onActivityResult must check for
     * that code.
     */
    public static void startActivityForResult(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ScanMidiDeviceActivity.class), 1);
    }

    private final String TAG = ScanMidiDeviceActivity.class.getSimpleName();
    private ScanDeviceAdapter midiDeviceAdapter;
    private BluetoothReceiver receiver;
    private BluetoothHelper bluetoothHelper;
    /**
     * True only while BluetoothHelper reported a started scan; it guards against starting twice
     * and makes stopScan a no-op when nothing runs.
     */
    private boolean isScanning = false;
    /**
     * Bound to the main looper, so every delayed step posted here (enable check, scan start, 30 s
     * timeout) runs on the UI thread.
     */
    private WeakHandler handler;
    private final WeakLeScanCallback leScanCallback = new WeakLeScanCallback(this);

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_scan_midi_device;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        // The handler must exist before onStart's initBlue, because enable() posts its delayed check to it.
        handler = new WeakHandler(this, Looper.getMainLooper());
        receiver = new BluetoothReceiver();

        bluetoothHelper = BluetoothHelper.getInstance(this);

        midiDeviceAdapter = new ScanDeviceAdapter();
        // The row's isConnected flag picks the service action: a connected device gets
        // "close_midi_device" and any other gets "connect_midi_device", with the device passed as
        // the "bluetoothDevice" extra. Taps do nothing while Bluetooth is off.
        midiDeviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (bluetoothHelper.isEnable()) {
                MidiDeviceEntity entity = midiDeviceAdapter.getItem(position);
                Intent midiDeviceIntent = new Intent(this, MidiService.class)
                        .setAction(entity.isConnected ? "close_midi_device" : "connect_midi_device")
                        .putExtra("bluetoothDevice", entity.bluetoothDevice);
                startService(midiDeviceIntent);
            }
        });

        binding.midiDeviceRv.setLayoutManager(new LinearLayoutManager(this));
        binding.midiDeviceRv.setAdapter(midiDeviceAdapter);

        // The header is added after the adapter is attached, so device rows always appear below
        // it.
        View headerView = getLayoutInflater().inflate(R.layout.header_scan_blue_device, binding.midiDeviceRv, false);
        midiDeviceAdapter.addHeaderView(headerView);

        binding.ivBack.setOnClickListener(v -> onBackPressed());


        addConnectedDevice();
    }

    /**
     * Shows the device MidiHelper already holds before any scan result arrives. The device is
     * looked up again by address through BluetoothHelper; if that copy has no name it is skipped,
     * otherwise it is added with MidiHelper's current connection flag.
     */
    private void addConnectedDevice() {
        MidiHelper midiHelper = MidiHelper.getInstance(this);
        BluetoothDevice bluetoothDevice = midiHelper.getBluetoothDevice();
        if (bluetoothDevice != null) {
            bluetoothDevice = bluetoothHelper.getRemoteDevice(bluetoothDevice.getAddress());
            if (TextUtils.isEmpty(bluetoothDevice.getName())) {
                return;
            }
            MidiDeviceEntity midiDeviceEntity = new MidiDeviceEntity(bluetoothDevice, midiHelper.isConnected());
            midiDeviceAdapter.addData(midiDeviceEntity);
        }
    }

    /**
     * On Android 12 and later all four Bluetooth and location permissions must be held before
     * BluetoothHelper is obtained; if any is missing they are requested with code 1002, whose
     * grant reruns this method. Older versions skip the runtime check.
     */
    private void initBlue() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            String[] permissions = {
                    android.Manifest.permission.BLUETOOTH_CONNECT,//要获得邻近扫描的权限
                    android.Manifest.permission.BLUETOOTH_SCAN,

                    android.Manifest.permission.ACCESS_FINE_LOCATION,//要获得精确定位的权限
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,};
            if (EasyPermissions.hasPermissions(this, permissions)) {
                // Have permission, do the thing!
                bluetoothHelper = BluetoothHelper.getInstance(this);
                enable();
            } else {
                // Ask for the permissions
                EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1002, permissions)
                        .setRationale(R.string.rationale_access_fine_location)
                        .setPositiveButtonText(R.string.rationale_ask_ok)
                        .setNegativeButtonText(R.string.rationale_ask_cancel)
                        .build());
            }
        } else {
            bluetoothHelper = BluetoothHelper.getInstance(this);
            enable();
        }
    }

    /**
     * Waits 200 ms, then scans if Bluetooth is on, or asks the helper to turn it on with request
     * code 1000, whose grant reruns this method.
     */
    private void enable() {
        handler.postDelayed(() -> {
            if (bluetoothHelper.isEnable()) {
                startScan();
            } else {
                bluetoothHelper.enable(this, 1000);
            }
        }, 200);
    }

    /**
     * Runs on every return to the foreground, so registration and the permission and enable check
     * pair with the cleanup in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver();
        EventBus.getDefault().register(this);
        initBlue();
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(receiver, filter);
    }

    private void unregisterReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacksAndMessages(null);
        stopScan();
        unregisterReceiver();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBluetoothEvent(BluetoothEvent event) {
        // Scanning resumes only when the adapter reaches STATE_ON; other state changes are
        // ignored.
        if (event.state == BluetoothAdapter.STATE_ON) {
            startScan();
        }
    }

    /**
     * Not sticky: only a connection result that arrives while this screen is shown closes it, not
     * one left from an earlier connection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMidiDeviceStateEvent(MidiDeviceStateEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMidiDeviceEvent(MidiDeviceEvent event) {
        finish();
    }

    /**
     * Two delayed tasks are queued: after 300 ms the scan starts and isScanning takes the helper's
     * return value, and after 30 s the scan is stopped and an empty-list footer is added if the
     * adapter holds no device rows.
     */
    private void startScan() {
        LogUtil.i("Bluetooth", "isScanning:" + isScanning);
        if (!isScanning) {
            handler.postDelayed(() -> {
                stopScan();
                midiDeviceAdapter.removeAllFooterView();
                if (midiDeviceAdapter.getData().isEmpty()) {
                    View footerView = getLayoutInflater().inflate(R.layout.footer_scan_blue_device, binding.midiDeviceRv, false);
                    midiDeviceAdapter.addFooterView(footerView);
                }
            }, 30 * 1000);
            handler.postDelayed(() -> {
                LogUtil.i("Bluetooth", "startScan");
                isScanning = bluetoothHelper.startScan(this, 1001, scanCallback);
            }, 300);
        }
    }

    /**
     * Clearing the flag after stopping lets later calls, such as the one in onStop after the
     * timeout already ran, return at once.
     */
    private void stopScan() {
        if (isScanning) {
            bluetoothHelper.stopScan(scanCallback);
            isScanning = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending runnables such as the 30 s timeout, so none of them touch the views after
        // the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied
        // calls on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogUtil.i("Bluetooth", "onPermissionsGranted requestCode:" + requestCode);
        // The codes match those used elsewhere here: 1000 for enabling Bluetooth, 1001 for
        // starting a scan and 1002 for the initial permission request, so each grant resumes the
        // step it blocked.
        if (requestCode == 1000) {
            enable();
        } else if (requestCode == 1001) {
            startScan();
        } else if (requestCode == 1002) {
            initBlue();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            onScanDevice(result.getDevice());
        }
    };

    /**
     * Devices without a name are not listed; the adapter then discards any device already in the
     * list.
     */
    private void onScanDevice(BluetoothDevice device) {
        if (device.getName() == null) {
            return;
        }

        Log.i("ScanMidi", "found device that it's address is " + device.getAddress());
        midiDeviceAdapter.onScanBluetoothDevice(device);
    }

    /**
     * Keeps only a weak reference to the activity; handleMessage passes messages to the default
     * handling only while that activity has not been collected.
     */
    private static final class WeakHandler extends Handler {
        private WeakReference<ScanMidiDeviceActivity> weakReference;

        public WeakHandler(ScanMidiDeviceActivity activity, Looper looper) {
            super(looper);
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (weakReference.get() != null) {
                super.handleMessage(msg);
            }
        }
    }

    /**
     * Forwards legacy LE scan results to onScanDevice through a weak reference, doing nothing once
     * the activity has been collected.
     */
    private static class WeakLeScanCallback implements BluetoothAdapter.LeScanCallback {
        private final WeakReference<ScanMidiDeviceActivity> weakReference;

        public WeakLeScanCallback(ScanMidiDeviceActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            ScanMidiDeviceActivity activity = weakReference.get();
            if (activity != null) {
                activity.onScanDevice(device);
            }
        }
    }
}
