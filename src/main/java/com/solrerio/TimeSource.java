package com.solrerio;

/**
 * Source of the current time in milliseconds.
 */
public interface TimeSource {
    long now();
}
