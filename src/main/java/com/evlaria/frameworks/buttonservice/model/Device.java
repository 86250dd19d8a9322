package com.evlaria.frameworks.buttonservice.model;

/**
 * A watch seen by the phone: serial, name, MAC address and the signal strength it was seen with.
 */
public class Device {
    public String serial;
    public String name;
    public String macAddress;
    public int rssi;

    public Device() {
    }

    public Device(String serial, String name, String macAddress, int rssi) {
        this.serial = serial;
        this.name = name;
        this.macAddress = macAddress;
        this.rssi = rssi;
    }

    public final String getSerial() {
        return serial;
    }

    public final String getName() {
        return name;
    }

    public final String getMacAddress() {
        return macAddress;
    }

    public final int getRssi() {
        return rssi;
    }

    /**
     * How long (ms) the watch needs to restart after a firmware update; families that restart
     * with a delay override it.
     */
    public int getOTAResetTime() {
        return 0;
    }
}
