/*
 * Plain bean holding one watch's serial number, its major and minor versions and its pin state. It
 * has a getter and setter for each field and no checks.
 */
package com.portfolio.platform.data.legacy.threedotzero;

/**
 * The micro app system version of a watch (3.0 app); pinType 1 while its declaration files wait
 * to be downloaded.
 */
public class UAppSystemVersionModel {
    private String serialNumber;
    private int majorVersion;
    private int minorVersion;
    /**
     * An int rather than a boolean, so it can store values other than the documented 1; it starts
     * at 0 until set.
     */
    private int pinType;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getMajorVersion() {
        return majorVersion;
    }

    public void setMajorVersion(int majorVersion) {
        this.majorVersion = majorVersion;
    }

    public int getMinorVersion() {
        return minorVersion;
    }

    public void setMinorVersion(int minorVersion) {
        this.minorVersion = minorVersion;
    }

    public int getPinType() {
        return pinType;
    }

    public void setPinType(int pinType) {
        this.pinType = pinType;
    }
}
