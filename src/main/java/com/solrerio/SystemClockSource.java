/*
 * Clock that reads Android and JVM time sources through one shared instance.
 */
package com.solrerio;

import android.os.SystemClock;

public class SystemClockSource implements Clock {
    public static final SystemClockSource instance = new SystemClockSource();

    public static Clock getInstance() {
        return instance;
    }

    /**
     * Returns milliseconds since boot, counting deep sleep and unaffected by wall-clock changes.
     */
    @Override
    public long getEpochMillis() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long getElapsedNanos() {
        return System.nanoTime();
    }
}
