package com.google.android.libraries.places.internal;

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;

/** Autocomplete search actions. */
public abstract class AutocompleteRequest extends zzeo<FindAutocompletePredictionsResponse> {

  /**
   * getQuery() must be non-null, because AutocompleteClientImpl calls equals on it to reuse a
   * request in progress.
   */
  public AutocompleteRequest() {
    super(null);
  }

  /** The query associated with this pending request. */
  public abstract String getQuery();
}
