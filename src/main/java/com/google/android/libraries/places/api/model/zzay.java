/*
 * Rebuilds a zzaz from a Parcel by reading the DayOfWeek and then the LocalTime with TimeOfWeek's
 * class loader, and passes them on in that order.
 */
package com.google.android.libraries.places.api.model;

public final class zzay implements android.os.Parcelable.Creator<zzaz> {
    @Override
    public final zzaz createFromParcel(android.os.Parcel parcel) {
        ClassLoader loader = TimeOfWeek.class.getClassLoader();
        DayOfWeek day = parcel.readParcelable(loader);
        LocalTime time = parcel.readParcelable(loader);
        return new zzaz(day, time);
    }

    @Override
    public final zzaz[] newArray(int size) {
        return new zzaz[size];
    }
}
