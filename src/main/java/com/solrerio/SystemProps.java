package com.solrerio;

/** Reads system properties for the coroutine settings; a property that can't be read counts as unset. */
public final class SystemProps {
    private SystemProps() {
    }

    public static String getProperty(String name) {
        try {
            return System.getProperty(name);
        } catch (SecurityException e) {
            return null;
        }
    }

    /** Unset gives the default; otherwise only "true" (in any case) is true. */
    public static boolean getBooleanProperty(String name, boolean defaultValue) {
        String value = getProperty(name);
        if (value == null) {
            return defaultValue;
        }
        return Boolean.parseBoolean(value);
    }
}
