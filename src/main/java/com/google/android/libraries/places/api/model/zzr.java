/*
 * Pairs a place with a likelihood, both stored as given; the place may be null, and the double is
 * not checked against any range.
 */
package com.google.android.libraries.places.api.model;

/** The values of a PlaceLikelihood. */
public abstract class zzr extends PlaceLikelihood {
    private final Place place;
    private final double likelihood;

    public zzr(Place place, double likelihood) {
        this.place = place;
        this.likelihood = likelihood;
    }

    @Override
    public Place getPlace() {
        return place;
    }

    @Override
    public double getLikelihood() {
        return likelihood;
    }
}
