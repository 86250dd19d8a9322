package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

/** The place search: predictions for typed text, and the details of a chosen place. */
public interface PlacesClient {
    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);
}
