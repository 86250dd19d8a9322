/*
 * Adds the SDK version, firmware version and sync mode to a session log; all start unset.
 */
package com.evlaria.frameworks.buttonservice.log;

/**
 * The log of a sync, with what the sync ran against.
 */
public final class MFSyncLog extends MFLog {
    /**
     * Both version fields are empty strings, not null, until they are set.
     */
    private String sdkVersion = "";
    private String firmwareVersion = "";
    /**
     * Stays 0 until setSyncMode is called.
     */
    private int syncMode;

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public int getSyncMode() {
        return syncMode;
    }

    public void setSyncMode(int syncMode) {
        this.syncMode = syncMode;
    }
}
