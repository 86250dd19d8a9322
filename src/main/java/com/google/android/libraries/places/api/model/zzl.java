/*
 * Holds one period as an opening TimeOfWeek and a closing TimeOfWeek, unlike zzx accepting null
 * for either, and stores both as given.
 */
package com.google.android.libraries.places.api.model;

/** The values of a Period. */
public abstract class zzl extends Period {
    private final TimeOfWeek open;
    private final TimeOfWeek close;

    public zzl(TimeOfWeek open, TimeOfWeek close) {
        this.open = open;
        this.close = close;
    }

    @Override
    public TimeOfWeek getOpen() {
        return open;
    }

    @Override
    public TimeOfWeek getClose() {
        return close;
    }
}
