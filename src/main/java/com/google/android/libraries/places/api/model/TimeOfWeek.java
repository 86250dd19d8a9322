package com.google.android.libraries.places.api.model;

import android.os.Parcelable;

/** A day of the week with a time on it. */
public abstract class TimeOfWeek implements Parcelable {
    public abstract DayOfWeek getDay();

    public abstract LocalTime getTime();

    public static TimeOfWeek newInstance(DayOfWeek day, LocalTime time) {
        return new zzaz(day, time);
    }
}
