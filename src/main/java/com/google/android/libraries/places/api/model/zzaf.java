/*
 * Parcelable pair of ints passed to the zzg base. writeToParcel writes the zza value and then the
 * zzb value, and zzae feeds them back into the constructor in that order.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzaf extends zzg {
    public static final Parcelable.Creator<zzaf> CREATOR = new zzae();

    public zzaf(int width, int height) {
        super(width, height);
    }

    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(zza());
        parcel.writeInt(zzb());
    }
}
