/*
 * Parcelable pairing of a Place with a likelihood double, held by the zzr base. writeToParcel
 * writes the place as a nested parcelable and then the double, so the zzas creator must read them
 * in that order.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzat extends zzr {
    public static final Parcelable.Creator<zzat> CREATOR = new zzas();

    public zzat(Place place, double likelihood) {
        super(place, likelihood);
    }

    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(getPlace(), flags);
        parcel.writeDouble(getLikelihood());
    }
}
