package com.google.android.libraries.places.internal;

import com.google.android.gms.tasks.Task;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

/**
 * Runs autocomplete requests and keeps track of the ones in progress.
 */
public interface AutocompleteClient {
  /** Fetches the place of the given prediction. */
  Task<FetchPlaceResponse> fetchPlace(AutocompletePrediction prediction);

  /** Finds predictions for the given query. */
  Task<FindAutocompletePredictionsResponse> findPredictions(String query);

  /** Cancels all outstanding requests. */
  void cancel();
}
