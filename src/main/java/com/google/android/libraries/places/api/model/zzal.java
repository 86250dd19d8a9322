/*
 * Parcelable opening-hours value that holds a list of Period and a list of weekday strings through
 * the zzj base. writeToParcel writes the periods first and the weekday text second with writeList,
 * so the zzak creator has to read two lists in that order.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class zzal extends zzj {
    public static final Parcelable.Creator<zzal> CREATOR = new zzak();

    public zzal(List<Period> periods, List<String> weekdayText) {
        super(periods, weekdayText);
    }

    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(getPeriods());
        parcel.writeList(getWeekdayText());
    }
}
