/*
 * Collects the parts of one autocomplete state through chained setters and freezes them in
 * build(). build() requires a state kind set through zza and returns an object whose getters hand
 * back the values captured at that moment. Predictions default to an empty immutable list, and
 * every other part stays null unless set.
 */
package com.google.android.libraries.places.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.Collections;
import java.util.List;

/** Builds an AutocompleteState; zza() sets the kind of state. */
public final class zzdy extends AutocompleteStateBuilder {
    private AutocompleteStateType state;
    /**
     * Starts as an empty zzgh, so a state built without setPredictions still returns a list, never
     * null.
     */
    private zzgh<AutocompletePrediction> predictions = zzgh.zza(Collections.<AutocompletePrediction>emptyList());
    private String query;
    private Place place;
    private AutocompletePrediction prediction;
    private Status status;

    public zzdy zza(AutocompleteStateType state) {
        // A null kind is rejected here with NullPointerException, not later in build().
        this.state = zzfp.zza(state);
        return this;
    }

    @Override
    public AutocompleteStateBuilder setPredictions(List<AutocompletePrediction> predictions) {
        // zzgh.zza keeps a list that is already a zzgh and copies any other, so later changes to
        // the caller's list do not reach the built state.
        this.predictions = zzgh.zza(predictions);
        return this;
    }

    @Override
    public AutocompleteStateBuilder setQuery(String query) {
        this.query = query;
        return this;
    }

    @Override
    public AutocompleteStateBuilder setPlace(Place place) {
        this.place = place;
        return this;
    }

    @Override
    public AutocompleteStateBuilder setPrediction(AutocompletePrediction prediction) {
        this.prediction = prediction;
        return this;
    }

    @Override
    public AutocompleteStateBuilder setStatus(Status status) {
        this.status = status;
        return this;
    }

    @Override
    public AutocompleteState build() {
        if (state == null) {
            throw new IllegalStateException("Missing state");
        }
        // Copying each field into a final local lets the anonymous state hold them, and setters
        // called on this builder after build() leave earlier states unchanged.
        final AutocompleteStateType builtState = state;
        final zzgh<AutocompletePrediction> builtPredictions = predictions;
        final String builtQuery = query;
        final Place builtPlace = place;
        final AutocompletePrediction builtPrediction = prediction;
        final Status builtStatus = status;
        return new AutocompleteState() {
            @Override
            public AutocompleteStateType getState() {
                return builtState;
            }

            @Override
            public zzgh<AutocompletePrediction> getPredictions() {
                return builtPredictions;
            }

            @Override
            public String getQuery() {
                return builtQuery;
            }

            @Override
            public Place getSelectedPlace() {
                return builtPlace;
            }

            @Override
            public AutocompletePrediction getSelectedPrediction() {
                return builtPrediction;
            }

            @Override
            public Status getStatus() {
                return builtStatus;
            }
        };
    }
}
