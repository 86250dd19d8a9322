/*
 * Lines are stamped with epoch milliseconds as they are added. Adding and copying are
 * synchronized, so several threads can log into one session.
 */
package com.evlaria.frameworks.buttonservice.log;

import java.util.ArrayList;
import java.util.List;

/**
 * The log of one session on one watch: its lines, kept in memory from start to end.
 */
public class MFLog {
    /**
     * Seconds since the epoch, truncated to int, taken when the log is created.
     */
    private final int startTimeEpoch = (int) (System.currentTimeMillis() / 1000);
    private final List<String> lines = new ArrayList<>();
    private String serial = "";

    public synchronized void log(String message) {
        lines.add(System.currentTimeMillis() + " " + message);
    }

    public synchronized void error(String message) {
        lines.add(System.currentTimeMillis() + " ERROR " + message);
    }

    public synchronized List<String> getLines() {
        // Returns a copy, so callers can iterate over it while logging goes on.
        return new ArrayList<>(lines);
    }

    public int getStartTimeEpoch() {
        return startTimeEpoch;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }
}
