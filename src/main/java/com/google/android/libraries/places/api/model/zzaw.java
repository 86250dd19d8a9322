/*
 * Rebuilds a zzax from a Parcel by reading two LatLng corners, southwest then northeast, with the
 * class loader of RectangularBounds.
 */
package com.google.android.libraries.places.api.model;

public final class zzaw implements android.os.Parcelable.Creator<zzax> {
    @Override
    public final zzax createFromParcel(android.os.Parcel parcel) {
        ClassLoader loader = RectangularBounds.class.getClassLoader();
        com.google.android.gms.maps.model.LatLng southwest = parcel.readParcelable(loader);
        com.google.android.gms.maps.model.LatLng northeast = parcel.readParcelable(loader);
        // Both reads return the same type, so their order alone decides which corner is which.
        return new zzax(southwest, northeast);
    }

    @Override
    public final zzax[] newArray(int size) {
        return new zzax[size];
    }
}
