/*
 * Holds one global static switch that isEnabled reads.
 */
package com.solrerio;

public class DebugFlag {
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
