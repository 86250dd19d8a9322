/*
 * Rebuilds a zzat from a Parcel by reading the Place with PlaceLikelihood's class loader and then
 * the likelihood as a double.
 */
package com.google.android.libraries.places.api.model;

public final class zzas implements android.os.Parcelable.Creator<zzat> {
    @Override
    public final zzat createFromParcel(android.os.Parcel parcel) {
        Place place = parcel.readParcelable(PlaceLikelihood.class.getClassLoader());
        return new zzat(place, parcel.readDouble());
    }

    @Override
    public final zzat[] newArray(int size) {
        return new zzat[size];
    }
}
