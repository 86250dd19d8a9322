/*
 * Rebuilds a zzav from two marked strings, reading each one only when its int marker is 0 and
 * using null otherwise. Java's left-to-right argument evaluation keeps the compound code ahead of
 * the global code.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzau implements Parcelable.Creator<zzav> {
    @Override
    public final zzav createFromParcel(Parcel parcel) {
        return new zzav(parcel.readInt() == 0 ? parcel.readString() : null, parcel.readInt() == 0 ? parcel.readString() : null);
    }

    @Override
    public final zzav[] newArray(int size) {
        return new zzav[size];
    }
}
