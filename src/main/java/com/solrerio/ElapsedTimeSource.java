package com.solrerio;

/**
 * Supplies an elapsed time in milliseconds; subclasses choose the starting point.
 */
public abstract class ElapsedTimeSource {

    public abstract long getElapsedMillis();
}
