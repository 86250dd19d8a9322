package com.google.android.libraries.places.internal;

/**
 * The different types of states of an autocomplete session. For the fields of
 * {@link AutocompleteState} set with each one, see the documentation of each enum value below.
 */
public enum AutocompleteStateType {
  /** The initial state. */
  START,

  /** The state has been reset. */
  RESET,

  /** Loading predictions. */
  LOADING,

  /** Loading a retry attempt for a previously failing query. */
  TRY_AGAIN_PROGRESS_LOADING,

  /**
   * A prediction query has returned successfully. {@link AutocompleteState#getPredictions()} holds
   * the predictions.
   */
  SUCCESS_PREDICTIONS,

  /**
   * A prediction query has returned no results. {@link AutocompleteState#getQuery()} will return
   * the search that returned no results.
   */
  FAILURE_NO_PREDICTIONS,

  /**
   * A prediction query has returned an error. {@link AutocompleteState#getQuery()} will return the
   * query that returned an error, and {@link AutocompleteState#getStatus()} will have the details of
   * the error.
   */
  FAILURE_PREDICTIONS,

  /**
   * A prediction was selected, and its place was loaded. {@link
   * AutocompleteState#getSelectedPlace()} will be the loaded {@link
   * com.google.android.libraries.places.api.model.Place}.
   */
  SUCCESS_SELECTION,

  /**
   * A prediction was selected, but loading its {@link
   * com.google.android.libraries.places.api.model.Place} failed. {@link
   * AutocompleteState#getSelectedPrediction()} will be the prediction that was selected, and {@link
   * AutocompleteState#getStatus()} will have the details of the error.
   */
  FAILURE_SELECTION,

  /**
   * An unresolvable error has occurred. {@link AutocompleteState#getStatus()} will have detailed
   * information about the error.
   *
   * <p>This value is also used with a canceled status when the session is canceled.
   */
  FAILURE_UNRESOLVABLE;
}
