/*
 * Lists the place kinds a search can be limited to, parcelled by constant name, with zzbf as
 * CREATOR.
 */
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Which kinds of place a search returns. */
public enum TypeFilter implements Parcelable {
    ADDRESS,
    CITIES,
    ESTABLISHMENT,
    GEOCODE,
    REGIONS;

    public static final Parcelable.Creator<TypeFilter> CREATOR = new zzbf();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Written by name, so the parcel holds text such as "CITIES", not the ordinal.
        parcel.writeString(name());
    }
}
