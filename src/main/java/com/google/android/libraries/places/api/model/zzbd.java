/*
 * Rebuilds a Place.Field from a parcel by reading one string and resolving it with valueOf, so the
 * string must be a name that valueOf accepts.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzbd implements Parcelable.Creator<Place.Field> {
    @Override
    public final Place.Field createFromParcel(Parcel parcel) {
        return Place.Field.valueOf(parcel.readString());
    }

    @Override
    public final Place.Field[] newArray(int size) {
        return new Place.Field[size];
    }
}
