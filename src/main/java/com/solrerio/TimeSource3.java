package com.solrerio;

/**
 * Supplies an elapsed time in milliseconds; subclasses choose the starting point.
 */
public abstract class TimeSource3 {

    public abstract long getElapsedMillis();
}
