/*
 * Recreates a zzah from the single ParcelUuid that zzah.writeToParcel writes, loading it with
 * AutocompleteSessionToken's class loader; newArray only sizes a typed array.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

public final class zzag implements Parcelable.Creator<zzah> {
    @Override
    public final zzah createFromParcel(Parcel parcel) {
        return new zzah((ParcelUuid) parcel.readParcelable(AutocompleteSessionToken.class.getClassLoader()));
    }

    @Override
    public final zzah[] newArray(int size) {
        return new zzah[size];
    }
}
