/*
 * TimeSource backed by the wall clock, reporting milliseconds since the Unix epoch.
 */
package com.solrerio;

public class SystemTimeSource implements TimeSource {
    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
