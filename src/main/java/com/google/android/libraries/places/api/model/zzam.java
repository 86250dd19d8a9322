/*
 * Rebuilds a zzan from a Parcel by reading the open TimeOfWeek and then the close one, so the
 * writer must put them in that order.
 */
package com.google.android.libraries.places.api.model;

public final class zzam implements android.os.Parcelable.Creator<zzan> {
    @Override
    public final zzan createFromParcel(android.os.Parcel parcel) {
        ClassLoader loader = Period.class.getClassLoader();
        TimeOfWeek open = parcel.readParcelable(loader);
        TimeOfWeek close = parcel.readParcelable(loader);
        return new zzan(open, close);
    }

    @Override
    public final zzan[] newArray(int size) {
        return new zzan[size];
    }
}
