/*
 * Keeps one shared numeric device type and maps a device name to a type number.
 */
package com.hello.music.utils;

import android.text.TextUtils;

public class ConnectDeviceManager {
    private int mDeviceType;

    public static ConnectDeviceManager getInstance(){
        return Holder.holder;
    }
    private static class Holder{
        private static final ConnectDeviceManager holder = new ConnectDeviceManager();
    }
    public void setDeviceType(int deviceType) {
        this.mDeviceType = deviceType;
    }

    /**
     * 获得当前连接的设备类型
     * @param deviceName 要连接的设备名
     */
    public int getConnectedDeviceType(String deviceName){
        // An empty or null name falls back to the type last stored by setDeviceType, which is 0
        // until it is set.
        if(TextUtils.isEmpty(deviceName))
            return mDeviceType;
        int deviceType = 0;
        // Names match case-insensitively and are not stored. For example, "edrum" gives 2,
        // "IQ-100" gives 1, and any other name gives 0.
        if("IQ-100".equalsIgnoreCase(deviceName)){
            deviceType = 1;
        }else if("EDRUM".equalsIgnoreCase(deviceName)){
            deviceType = 2;
        }
        return deviceType;
    }
}
