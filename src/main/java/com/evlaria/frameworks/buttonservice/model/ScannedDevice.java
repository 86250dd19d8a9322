package com.evlaria.frameworks.buttonservice.model;

import com.solrerio.Intrinsics;

/**
 * One scan result. Its time is set on construction, in epoch milliseconds.
 */
public final class ScannedDevice {
    public long time;
    public int rssi;
    public String deviceSerial;
    public String deviceName;
    public String deviceMACAddress;

    public ScannedDevice(String deviceSerial, String deviceName, String deviceMACAddress, int rssi) {
        Intrinsics.b(deviceSerial, "deviceSerial");
        Intrinsics.b(deviceName, "deviceName");
        Intrinsics.b(deviceMACAddress, "deviceMACAddress");
        this.rssi = rssi;
        this.deviceSerial = deviceSerial;
        this.deviceName = deviceName;
        this.deviceMACAddress = deviceMACAddress;
        // Construction time is recorded here, not any time passed in, so time only differs from
        // this when setTime or clone changes it.
        this.time = System.currentTimeMillis();
    }

    public final void clone(ScannedDevice from) {
        Intrinsics.b(from, "from");
        this.deviceSerial = from.deviceSerial;
        this.deviceName = from.deviceName;
        this.deviceMACAddress = from.deviceMACAddress;
        this.time = from.time;
        this.rssi = from.rssi;
    }

    public final String getDeviceMACAddress() {
        return this.deviceMACAddress;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    public final String getDeviceSerial() {
        return this.deviceSerial;
    }

    public final int getRssi() {
        return this.rssi;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setDeviceMACAddress(String deviceMACAddress) {
        Intrinsics.b(deviceMACAddress, "<set-?>");
        this.deviceMACAddress = deviceMACAddress;
    }

    public final void setDeviceName(String deviceName) {
        Intrinsics.b(deviceName, "<set-?>");
        this.deviceName = deviceName;
    }

    public final void setDeviceSerial(String deviceSerial) {
        Intrinsics.b(deviceSerial, "<set-?>");
        this.deviceSerial = deviceSerial;
    }

    public final void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public final void setTime(long time) {
        this.time = time;
    }
}
