/*
 * Rebuilds a zzap from a Parcel by reading attributions, height, width and a last string in that
 * order, which the writer must match exactly.
 */
package com.google.android.libraries.places.api.model;

public final class zzao implements android.os.Parcelable.Creator<zzap> {
    @Override
    public final zzap createFromParcel(android.os.Parcel parcel) {
        String attributions = parcel.readString();
        int height = parcel.readInt();
        int width = parcel.readInt();
        return new zzap(attributions, height, width, parcel.readString());
    }

    @Override
    public final zzap[] newArray(int size) {
        return new zzap[size];
    }
}
