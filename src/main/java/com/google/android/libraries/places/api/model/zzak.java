/*
 * Rebuilds a zzal from a Parcel by reading the periods list and then the weekday-text list, both
 * with the class loader of OpeningHours.
 */
package com.google.android.libraries.places.api.model;

public final class zzak implements android.os.Parcelable.Creator<zzal> {
    @Override
    public final zzal createFromParcel(android.os.Parcel parcel) {
        ClassLoader loader = OpeningHours.class.getClassLoader();
        java.util.List<Period> periods = parcel.readArrayList(loader);
        java.util.List<String> weekdayText = parcel.readArrayList(loader);
        return new zzal(periods, weekdayText);
    }

    @Override
    public final zzal[] newArray(int size) {
        return new zzal[size];
    }
}
