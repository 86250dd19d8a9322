/*
 * Lists the seven days, Sunday first, and parcels each day as its constant name.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A day of the week. */
public enum DayOfWeek implements Parcelable {
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY;

    public static final Parcelable.Creator<DayOfWeek> CREATOR = new zzbb();

    static DayOfWeek zza(Parcel parcel) {
        // Reads back the name written by writeToParcel; valueOf throws IllegalArgumentException
        // for a name that is not a constant.
        return valueOf(parcel.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name());
    }
}
