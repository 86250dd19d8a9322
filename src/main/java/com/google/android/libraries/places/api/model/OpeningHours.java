package com.google.android.libraries.places.api.model;

import android.os.Parcelable;

import java.util.List;

/** When a place is open: its periods, and the same as text per weekday. */
public abstract class OpeningHours implements Parcelable {
    public abstract List<Period> getPeriods();

    public abstract List<String> getWeekdayText();
}
