package com.evlaria.frameworks.buttonservice.db;

/**
 * One activity file read from a watch during a sync, kept as FitnessData JSON until the app has
 * processed it.
 */
public class DataFile {
    public final String serial;
    public final long syncTime;
    public final String dataFile;

    public DataFile(String serial, long syncTime, String dataFile) {
        this.serial = serial;
        this.syncTime = syncTime;
        this.dataFile = dataFile;
    }

    public final String getSerial() {
        return serial;
    }

    public final long getSyncTime() {
        return syncTime;
    }

    public final String getDataFile() {
        return dataFile;
    }
}
