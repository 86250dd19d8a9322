/*
 * Wraps a fetched place. The constructor is private, so newInstance is the only way in, and it
 * rejects a null place so getPlace never returns null.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

/** The place that a FetchPlaceRequest asked for. */
public final class FetchPlaceResponse {
    private final Place place;

    private FetchPlaceResponse(Place place) {
        this.place = place;
    }

    public static FetchPlaceResponse newInstance(Place place) {
        if (place == null) {
            throw new NullPointerException("Null place");
        }
        return new FetchPlaceResponse(place);
    }

    public Place getPlace() {
        return place;
    }
}
