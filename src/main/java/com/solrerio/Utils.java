package com.solrerio;

/**
 * Text helpers for what the weather watch app shows.
 */
public final class Utils {
    private Utils() {
    }

    /**
     * The location name as shown on the watch: without surrounding blanks, "" for none.
     */
    public static String formatLocationName(String name) {
        return name == null ? "" : name.trim();
    }
}
