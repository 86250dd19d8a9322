/*
 * Defines a validated time of day that orders by minutes since midnight.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcelable;

/** A time of day, in hours (0-23) and minutes (0-59). */
public abstract class LocalTime implements Parcelable, Comparable<LocalTime> {
    public abstract int getHours();

    public abstract int getMinutes();

    public static LocalTime newInstance(int hours, int minutes) {
        // Rejects out-of-range parts, so 24:00 throws.
        if (hours < 0 || hours > 23 || minutes < 0 || minutes > 59) {
            throw new IllegalArgumentException("Not a time of day: " + hours + ":" + minutes);
        }
        return new zzaj(hours, minutes);
    }

    @Override
    public int compareTo(LocalTime other) {
        // Compares minutes since midnight; e.g. 9:30 (570) against 10:05 (605) gives -35, and with
        // values at most 1439 the difference cannot overflow.
        return (getHours() * 60 + getMinutes()) - (other.getHours() * 60 + other.getMinutes());
    }
}
