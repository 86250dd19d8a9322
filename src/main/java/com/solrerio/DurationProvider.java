/*
 * Supplies a duration in milliseconds for a given integer index.
 */
package com.solrerio;

public interface DurationProvider {
    long getDurationMillis(int index);
}
