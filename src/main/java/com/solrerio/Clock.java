/*
 * Declares three separate time readings: current milliseconds, elapsed nanoseconds and epoch
 * milliseconds.
 */
package com.solrerio;

public interface Clock {
    long getCurrentMillis();

    long getElapsedNanos();

    long getEpochMillis();
}
