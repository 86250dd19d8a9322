package com.google.android.libraries.places.api.model;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/** A rectangle of latitude and longitude, usable as a search bias or restriction. */
public abstract class RectangularBounds implements LocationBias, LocationRestriction, Parcelable {
    public abstract LatLng getSouthwest();

    public abstract LatLng getNortheast();

    public static RectangularBounds newInstance(LatLng southwest, LatLng northeast) {
        return new zzax(southwest, northeast);
    }

    /** Whether the point lies inside, edges included. */
    public boolean contains(LatLng point) {
        return point.latitude >= getSouthwest().latitude && point.latitude <= getNortheast().latitude
                && (getSouthwest().longitude <= getNortheast().longitude
                        ? point.longitude >= getSouthwest().longitude && point.longitude <= getNortheast().longitude
                        : point.longitude >= getSouthwest().longitude || point.longitude <= getNortheast().longitude);
    }
}
