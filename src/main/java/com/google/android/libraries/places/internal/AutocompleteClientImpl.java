/*
 * Wraps a PlacesClient so that one place fetch and one prediction search are tracked at a time,
 * each with its own CancellationTokenSource. fetchPlace and findPredictions either return the
 * pending task for the same place ID or query, or cancel the tracked one and start a new request
 * that carries this object's session token. Each network task is chained through
 * FetchPlaceCallback or FindPredictionsCallback, which call skipCancelledFetch or
 * skipCancelledRequest to turn the result into a canceled task once its token was cancelled.
 * cancel() stops both tracked requests and clears the fields.
 */
package com.google.android.libraries.places.internal;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import android.text.TextUtils;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

/** Client for handling autocomplete requests. */
public final class AutocompleteClientImpl implements AutocompleteClient {

  // Fields that can be filled in from the prediction alone, so the fetch can be skipped.
  public static final zzgh<Place.Field> FETCH_FIELDS =
      zzgh.zza(
          Place.Field.ID,
          Place.Field.TYPES);

  public final PlacesClient placesClient;
  public final AutocompleteOptions options;
  public final AutocompleteSessionToken sessionToken;
  /**
   * The fetch started by the last fetchPlace call that reached the network; null before the first
   * one and after cancel().
   */
  public zzep currentFetch;
  /**
   * The search started by the last findPredictions call that issued one; null before the first one
   * and after cancel().
   */
  public AutocompleteRequest currentRequest;

  /** Creates a new instance using the given request parameters and autocomplete options. */
  public AutocompleteClientImpl(
      PlacesClient placesClient,
      AutocompleteOptions options,
      AutocompleteSessionToken sessionToken) {
    this.placesClient = placesClient;
    this.options = options;
    this.sessionToken = sessionToken;
  }

  @Override
  public final Task<FetchPlaceResponse> fetchPlace(final AutocompletePrediction prediction) {

    // Check to see if the fetch can be skipped.
    if (FETCH_FIELDS.containsAll(options.getFields())) {
      // Reached when every requested field is ID or TYPES, an empty field list included: fields
      // [ID] build the place from the prediction with no network call, while [ID, NAME] goes on to
      // a fetch. An empty type list is stored as null, and currentFetch is left untouched.
      Place resultPlace =
          Place.builder()
              .setId(prediction.getPlaceId())
              .setTypes(prediction.getPlaceTypes().isEmpty() ? null : prediction.getPlaceTypes())
              .build();
      return Tasks.forResult(FetchPlaceResponse.newInstance(resultPlace));
    }

    if (currentFetch != null) {
      // Selecting the same place ID again returns the already tracked task instead of sending a
      // second request; a different ID cancels the old token so that its continuation reports
      // cancellation.
      if (currentFetch.zzb().equals(prediction.getPlaceId())) {
        return zzfp.zza(currentFetch.zzc());
      }
      currentFetch.zza().cancel();
    }

    String placeId = prediction.getPlaceId();
    zzeg fetchState = new zzeg(new CancellationTokenSource(), placeId);
    this.currentFetch = fetchState;

    // The same token both cancels this request and is checked by the continuation, so after
    // cancellation the returned task ends canceled even if a network result arrives.
    Task<FetchPlaceResponse> pendingTask =
        placesClient
            .fetchPlace(
                FetchPlaceRequest.builder(prediction.getPlaceId(), options.getFields())
                    .setSessionToken(sessionToken)
                    .setCancellationToken(fetchState.zza().getToken())
                    .build())
            .continueWithTask(new FetchPlaceCallback(fetchState));
    fetchState.zza(pendingTask);

    return pendingTask;
  }

  @Override
  public final Task<FindAutocompletePredictionsResponse> findPredictions(String query) {
    zzfp.zza(!TextUtils.isEmpty(query));

    // Reuse the request in progress for the same query, else cancel it.
    if (currentRequest != null) {
      // Same reuse rule as fetchPlace, keyed on the query text: typing the same text again returns
      // the pending search.
      if (currentRequest.getQuery().equals(query)) {
        return zzfp.zza(this.currentRequest.zzc());
      } else {
        this.currentRequest.zza().cancel();
      }
    }

    AutocompleteSearchRequest newRequest =
        new AutocompleteSearchRequest(new CancellationTokenSource(), query);
    this.currentRequest = newRequest;

    // Location bias, restriction, country and type filter come from options, and the session token
    // is the one fetchPlace also uses.
    Task<FindAutocompletePredictionsResponse> pendingTask =
        placesClient
            .findAutocompletePredictions(
                FindAutocompletePredictionsRequest.builder()
                    .setQuery(query)
                    .setLocationBias(options.getLocationBias())
                    .setLocationRestriction(options.getLocationRestriction())
                    .setCountry(options.getCountry())
                    .setTypeFilter(options.getTypeFilter())
                    .setSessionToken(sessionToken)
                    .setCancellationToken(newRequest.zza().getToken())
                    .build())
            .continueWithTask(new FindPredictionsCallback(newRequest));
    newRequest.zza(pendingTask);
    return pendingTask;
  }

  @Override
  public final void cancel() {
    if (currentRequest != null) {
      currentRequest.zza().cancel();
    }
    if (currentFetch != null) {
      currentFetch.zza().cancel();
    }
    // Clearing the fields means a later call with the same place ID or query starts a new request
    // instead of returning a cancelled one.
    this.currentRequest = null;
    this.currentFetch = null;
  }

  // Filters out the results from a cancelled fetch.
  public static final Task skipCancelledFetch(
      zzep fetchState, Task task) throws Exception {
    // Checked when the network task completes, so a fetch cancelled while in flight becomes
    // canceled even if it succeeded.
    if (fetchState.zza().getToken().isCancellationRequested()) {
      return Tasks.forCanceled();
    }
    return task;
  }

  // Filters out the results from a cancelled find predictions request.
  public static final Task skipCancelledRequest(
      AutocompleteRequest request, Task task) throws Exception {
    if (request.zza().getToken().isCancellationRequested()) {
      return Tasks.forCanceled();
    }
    return task;
  }
}
