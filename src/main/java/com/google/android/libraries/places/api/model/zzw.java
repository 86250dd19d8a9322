/*
 * Holds a rectangle as its southwest and northeast corners.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/** The values of RectangularBounds. */
public abstract class zzw extends RectangularBounds {
    private final LatLng southwest;
    private final LatLng northeast;

    public zzw(LatLng southwest, LatLng northeast) {
        // Both corners are required, and a null one fails with the same message whichever it is.
        // The relative position of the two corners is not checked, so a southwest corner north of
        // the northeast one is stored as given.
        if (southwest == null || northeast == null) {
            throw new NullPointerException("Null corner");
        }
        this.southwest = southwest;
        this.northeast = northeast;
    }

    @Override
    public LatLng getSouthwest() {
        return southwest;
    }

    @Override
    public LatLng getNortheast() {
        return northeast;
    }
}
