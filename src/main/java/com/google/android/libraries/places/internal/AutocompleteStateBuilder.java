/*
 * Declares the chained setters that AutocompleteState's factories call on the builder from
 * newBuilder, which already holds the state type; each returns the builder, and build() produces
 * the AutocompleteState.
 */
package com.google.android.libraries.places.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public abstract class AutocompleteStateBuilder {

  public abstract AutocompleteStateBuilder setPredictions(List<AutocompletePrediction> predictions);

  public abstract AutocompleteStateBuilder setQuery(String query);

  public abstract AutocompleteStateBuilder setPlace(Place place);

  public abstract AutocompleteStateBuilder setPrediction(AutocompletePrediction prediction);

  public abstract AutocompleteStateBuilder setStatus(Status status);

  public abstract AutocompleteState build();
}
