/*
 * Represents one step of an autocomplete session: a state type plus whichever of predictions,
 * query, selected place, selected prediction and status that type uses. Each static factory starts
 * from newBuilder with a fixed AutocompleteStateType and sets only the matching fields, so start,
 * reset, loading and tryAgainProgressLoading carry just a type. Arguments of the other factories
 * go through zzfp.zza before the state is built.
 */
package com.google.android.libraries.places.internal;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public abstract class AutocompleteState {

  public static AutocompleteState start() {
    return newBuilder(AutocompleteStateType.START).build();
  }

  public static AutocompleteState reset() {
    return newBuilder(AutocompleteStateType.RESET).build();
  }

  public static AutocompleteState loading() {
    return newBuilder(AutocompleteStateType.LOADING).build();
  }

  public static AutocompleteState tryAgainProgressLoading() {
    return newBuilder(AutocompleteStateType.TRY_AGAIN_PROGRESS_LOADING).build();
  }

  /**
   * A cancelled session has no type of its own; it is reported as FAILURE_UNRESOLVABLE with a
   * CommonStatusCodes.CANCELED status, so only the status code tells it apart.
   */
  public static AutocompleteState canceled() {
    return newBuilder(AutocompleteStateType.FAILURE_UNRESOLVABLE)
        .setStatus(new Status(CommonStatusCodes.CANCELED))
        .build();
  }

  public static AutocompleteState forUnresolvable(Status status) {
    zzfp.zza(status);
    return newBuilder(AutocompleteStateType.FAILURE_UNRESOLVABLE).setStatus(status).build();
  }

  public static AutocompleteState forPredictionsSuccess(List<AutocompletePrediction> predictions) {
    zzfp.zza(predictions);
    return newBuilder(AutocompleteStateType.SUCCESS_PREDICTIONS).setPredictions(predictions).build();
  }

  public static AutocompleteState forPredictionsFailure(String query, Status status) {
    zzfp.zza(query);
    zzfp.zza(status);

    return newBuilder(AutocompleteStateType.FAILURE_PREDICTIONS)
        .setQuery(query)
        .setStatus(status)
        .build();
  }

  public static AutocompleteState forNoPredictions(String query) {
    zzfp.zza(query);
    return newBuilder(AutocompleteStateType.FAILURE_NO_PREDICTIONS).setQuery(query).build();
  }

  public static AutocompleteState forSelectionSuccess(Place place) {
    zzfp.zza(place);
    return newBuilder(AutocompleteStateType.SUCCESS_SELECTION).setPlace(place).build();
  }

  public static AutocompleteState forSelectionFailure(AutocompletePrediction prediction, Status status) {
    zzfp.zza(prediction);
    zzfp.zza(status);

    return newBuilder(AutocompleteStateType.FAILURE_SELECTION).setPrediction(prediction).setStatus(status).build();
  }

  /**
   * The concrete zzdy builder gets the type first; the factories above then chain setters onto it
   * before build().
   */
  public static AutocompleteStateBuilder newBuilder(AutocompleteStateType state) {
    return new zzdy().zza(state);
  }

  public abstract AutocompleteStateType getState();

  /**
   * Filled in only by forPredictionsSuccess among these factories.
   */
  public abstract zzgh<AutocompletePrediction> getPredictions();

  public abstract String getQuery();

  /**
   * Set only by forSelectionSuccess, while getSelectedPrediction is set only by
   * forSelectionFailure.
   */
  public abstract Place getSelectedPlace();

  public abstract AutocompletePrediction getSelectedPrediction();

  public abstract Status getStatus();
}
