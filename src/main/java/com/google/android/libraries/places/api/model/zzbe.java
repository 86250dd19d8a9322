/*
 * Reads one string and maps it to a Place.Type through valueOf, so the written string must match a
 * name valueOf accepts.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzbe implements Parcelable.Creator<Place.Type> {
    @Override
    public final Place.Type createFromParcel(Parcel parcel) {
        return Place.Type.valueOf(parcel.readString());
    }

    @Override
    public final Place.Type[] newArray(int size) {
        return new Place.Type[size];
    }
}
