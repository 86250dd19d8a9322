/*
 * Restores a TypeFilter from a single string using valueOf, so the parcel must carry a name
 * valueOf accepts; newArray allocates a typed array.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzbf implements Parcelable.Creator<TypeFilter> {
    @Override
    public final TypeFilter createFromParcel(Parcel parcel) {
        return TypeFilter.valueOf(parcel.readString());
    }

    @Override
    public final TypeFilter[] newArray(int size) {
        return new TypeFilter[size];
    }
}
