/*
 * Records one device seen during a scan: its serial, name, MAC address, signal strength (rssi) and
 * the wall-clock millisecond time of the sighting. The constructor stamps the time itself, while
 * clone copies all five fields from another instance into this one, time included, so an existing
 * object can be refreshed in place. The three string fields reject null both at construction and
 * in their setters.
 */
package com.evlaria.frameworks.buttonservice.model;

import kotlin.jvm.internal.Intrinsics;

public final class ScannedDevice {
    public long time;
    public int rssi;
    public String deviceSerial;
    public String deviceName;
    public String deviceMACAddress;

    public ScannedDevice(String deviceSerial, String deviceName, String deviceMACAddress, int rssi) {
        Intrinsics.checkParameterIsNotNull(deviceSerial, "deviceSerial");
        Intrinsics.checkParameterIsNotNull(deviceName, "deviceName");
        Intrinsics.checkParameterIsNotNull(deviceMACAddress, "deviceMACAddress");
        this.rssi = rssi;
        this.deviceSerial = deviceSerial;
        this.deviceName = deviceName;
        this.deviceMACAddress = deviceMACAddress;
        // time is the only field not taken from a parameter; setTime or clone can overwrite it
        // later.
        this.time = System.currentTimeMillis();
    }

    /**
     * Despite its name this creates nothing: it overwrites this instance's fields from the
     * argument and keeps the same reference, so holders of this object see the new values.
     */
    public final void clone(ScannedDevice from) {
        Intrinsics.checkParameterIsNotNull(from, "from");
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
        Intrinsics.checkParameterIsNotNull(deviceMACAddress, "<set-?>");
        this.deviceMACAddress = deviceMACAddress;
    }

    public final void setDeviceName(String deviceName) {
        Intrinsics.checkParameterIsNotNull(deviceName, "<set-?>");
        this.deviceName = deviceName;
    }

    public final void setDeviceSerial(String deviceSerial) {
        Intrinsics.checkParameterIsNotNull(deviceSerial, "<set-?>");
        this.deviceSerial = deviceSerial;
    }

    public final void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public final void setTime(long time) {
        this.time = time;
    }
}
