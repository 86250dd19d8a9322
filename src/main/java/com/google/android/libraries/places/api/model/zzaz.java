/*
 * Parcelable time of week that pairs a DayOfWeek with a LocalTime through the zzx base. Both are
 * written as nested parcelables, day before time, so the zzay creator has to read them in that
 * order.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzaz extends zzx {
    public static final Parcelable.Creator<zzaz> CREATOR = new zzay();

    public zzaz(DayOfWeek day, LocalTime time) {
        super(day, time);
    }

    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getDay(), flags);
        parcel.writeParcelable(getTime(), flags);
    }
}
