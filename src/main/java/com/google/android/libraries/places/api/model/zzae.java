/*
 * Rebuilds a zzaf by reading two ints in the order zzaf.writeToParcel writes them, while newArray
 * only allocates an empty typed array.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzae implements Parcelable.Creator<zzaf> {
    @Override
    public final zzaf createFromParcel(Parcel parcel) {
        return new zzaf(parcel.readInt(), parcel.readInt());
    }

    @Override
    public final zzaf[] newArray(int size) {
        return new zzaf[size];
    }
}
