package com.google.android.libraries.places.internal;

import com.solrerio.PendingTask;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

/**
 * Runs autocomplete requests and keeps track of the ones in progress.
 */
public interface AutocompleteClient {
  /** Fetches the place of the given prediction. */
  PendingTask<FetchPlaceResponse> fetchPlace(AutocompletePrediction prediction);

  /** Finds predictions for the given query. */
  PendingTask<FindAutocompletePredictionsResponse> findPredictions(String query);

  /** Cancels all outstanding requests. */
  void cancel();
}
