/*
 * Receives two ints when a range changes.
 */
package com.solrerio;

public interface RangeChangeListener {
    void onRangeChanged(int i, int i2);
}
