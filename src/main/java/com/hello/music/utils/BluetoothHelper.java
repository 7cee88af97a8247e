/*
 * Wraps the system Bluetooth adapter in a process-wide singleton that turns Bluetooth on and runs
 * a filtered BLE scan. Each action that needs runtime permissions first checks them with
 * EasyPermissions. If any are missing, it asks for them under the caller's request code and does
 * nothing else, so the caller must repeat the action after the grant. Android 12 and later need
 * the new Bluetooth permissions plus location, while older releases need only location for
 * scanning. A scan started with one callback is ended by passing that same callback to stopScan.
 */
package com.hello.music.utils;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.ParcelUuid;

import com.hello.music.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class BluetoothHelper {
    private static BluetoothHelper instance;
    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    private UUID[] uuids = new UUID[]{UUID.fromString("03B80E5A-EDE8-4B33-A751-6CE34EC4C700")};

    /**
     * Looks up the adapter once through BluetoothManager, and every later call goes to this
     * adapter.
     */
    public BluetoothHelper(Context context) {
        this.context = context;
        bluetoothAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /**
     * Double-checked locking creates the instance at most once. It stores the application context
     * so the singleton does not keep an Activity alive, and it ignores the context argument on
     * later calls.
     */
    public static BluetoothHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (BluetoothHelper.class) {
                if (instance == null) {
                    instance = new BluetoothHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public boolean isEnable() {
        return bluetoothAdapter.isEnabled();
    }

    /**
     * On Android 12 and above the adapter is switched on only when all four permissions are held.
     * Otherwise the permission dialog is shown under REQUEST_BLUETOOTH, the result goes back to
     * the activity through EasyPermissions, and Bluetooth stays off until enable is called again.
     */
    public void enable(Activity activity, int REQUEST_BLUETOOTH) {
        if (isAndroid12()) {
            String[] permissions = {Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
            if (EasyPermissions.hasPermissions(activity, permissions)) {
                bluetoothAdapter.enable();
            } else {
                EasyPermissions.requestPermissions(new PermissionRequest.Builder(activity, REQUEST_BLUETOOTH, permissions)
                        .setRationale(R.string.rationale_access_fine_location)
                        .setPositiveButtonText(R.string.rationale_ask_ok)
                        .setNegativeButtonText(R.string.rationale_ask_cancel)
                        .build());
            }
        } else {
            bluetoothAdapter.enable();
        }
    }

    /**
     * Builds a device handle from a hardware address string without connecting to it or needing a
     * prior scan.
     */
    public BluetoothDevice getRemoteDevice(String address) {
        return bluetoothAdapter.getRemoteDevice(address);
    }

    /**
     * Returns false when permissions had to be requested or Bluetooth is off and no scan was started, and true once
     * the scan is running. Scan results arrive on callback.
     */
    public boolean startScan(Activity activity, int REQUEST_BLUETOOTH, ScanCallback callback) {
        if (isAndroid12()) {
            String[] permissions = {Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
            if (!EasyPermissions.hasPermissions(activity, permissions)) {
                EasyPermissions.requestPermissions(new PermissionRequest.Builder(activity, REQUEST_BLUETOOTH, permissions)
                        .setRationale(R.string.rationale_access_fine_location)
                        .setPositiveButtonText(R.string.rationale_ask_ok)
                        .setNegativeButtonText(R.string.rationale_ask_cancel)
                        .build());
                return false;
            }
        } else {
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
            if (!EasyPermissions.hasPermissions(activity, permissions)) {
                EasyPermissions.requestPermissions(new PermissionRequest.Builder(activity, REQUEST_BLUETOOTH, permissions)
                        .setRationale(R.string.rationale_access_fine_location)
                        .setPositiveButtonText(R.string.rationale_ask_ok)
                        .setNegativeButtonText(R.string.rationale_ask_cancel)
                        .build());
                return false;
            }
        }
        // Only advertisers carrying this one service UUID are reported, so other nearby devices
        // never reach the callback.
        List<ScanFilter> filters = new ArrayList<>();
        filters.add(
                new ScanFilter.Builder().setServiceUuid(new ParcelUuid(UUID.fromString("03B80E5A-EDE8-4B33-A751-6CE34EC4C700")))
                        .build()
        );
        // Every matching advertisement is delivered, not just the first one. Low-latency mode
        // scans most often, at the cost of more power.
        ScanSettings settings = new ScanSettings.Builder()
                .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        if (bluetoothLeScanner == null) {
            return false;
        }
        bluetoothLeScanner.startScan(filters, settings, callback);
        return true;
    }

    /**
     * Without BLUETOOTH_SCAN on Android 12 and above it returns silently. The check uses the
     * stored application context because no Activity is passed in.
     */
    public void stopScan(ScanCallback callback) {
        if (isAndroid12()) {
            if (!EasyPermissions.hasPermissions(context, Manifest.permission.BLUETOOTH_SCAN)) {
                return;
            }
        }
        BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        // getBluetoothLeScanner returns null while Bluetooth is off, so the stop is skipped in
        // that case.
        if (bluetoothLeScanner != null) {
            bluetoothLeScanner.stopScan(callback);
        }
    }

    /**
     * True on API level 31 and above, where BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime
     * permissions.
     */
    private boolean isAndroid12() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S;
    }
}
