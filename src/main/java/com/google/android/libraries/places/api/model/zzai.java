/*
 * Reads two ints, hours then minutes, and passes them to the zzaj constructor, matching the order
 * zzaj.writeToParcel uses; newArray allocates a typed array.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzai implements Parcelable.Creator<zzaj> {
    @Override
    public final zzaj createFromParcel(Parcel parcel) {
        return new zzaj(parcel.readInt(), parcel.readInt());
    }

    @Override
    public final zzaj[] newArray(int size) {
        return new zzaj[size];
    }
}
