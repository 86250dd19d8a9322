/*
 * Parcelable photo metadata built on zzn from attributions, height, width and a second string.
 * writeToParcel writes attributions, then height, then width, then the zza string. Height comes
 * before width, as in the constructor's argument order, and any reader has to keep that order.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzap extends zzn {
    public static final Parcelable.Creator<zzap> CREATOR = new zzao();

    public zzap(String attributions, int height, int width, String authorAttributions) {
        super(attributions, height, width, authorAttributions);
    }

    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(getAttributions());
        parcel.writeInt(getHeight());
        parcel.writeInt(getWidth());
        parcel.writeString(zza());
    }
}
