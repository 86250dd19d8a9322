package com.solrerio;

/**
 * Text helpers for what the device list shows.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    /**
     * The device name as the list shows it: without surrounding blanks, "" for none.
     */
    public static String formatDeviceName(String deviceName) {
        return deviceName == null ? "" : deviceName.trim();
    }
}
