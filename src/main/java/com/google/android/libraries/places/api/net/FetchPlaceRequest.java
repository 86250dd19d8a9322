/*
 * Describes one place lookup: a required place id and field list, plus an optional session token
 * and cancellation token. Requests are made through the nested Builder, either directly or through
 * newInstance, which leaves both tokens null. The constructor copies the field list into an
 * unmodifiable list, so later changes to the caller's list do not reach a built request.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Asks for the given fields of one place, by its id. */
public final class FetchPlaceRequest {
    private final String placeId;
    private final List<Place.Field> placeFields;
    private final AutocompleteSessionToken sessionToken;
    private final CancellationToken cancellationToken;

    private FetchPlaceRequest(Builder builder) {
        this.placeId = builder.placeId;
        // The builder holds the caller's list without copying it, so changes made before build are
        // taken in and changes made after are not. Changing the returned list throws
        // UnsupportedOperationException.
        this.placeFields = Collections.unmodifiableList(new ArrayList<>(builder.placeFields));
        this.sessionToken = builder.sessionToken;
        this.cancellationToken = builder.cancellationToken;
    }

    public static Builder builder(String placeId, List<Place.Field> placeFields) {
        return new Builder(placeId, placeFields);
    }

    /**
     * A shortcut that builds at once, with no session token and no cancellation token.
     */
    public static FetchPlaceRequest newInstance(String placeId, List<Place.Field> placeFields) {
        return builder(placeId, placeFields).build();
    }

    public String getPlaceId() {
        return placeId;
    }

    public List<Place.Field> getPlaceFields() {
        return placeFields;
    }

    public AutocompleteSessionToken getSessionToken() {
        return sessionToken;
    }

    public CancellationToken getCancellationToken() {
        return cancellationToken;
    }

    public static final class Builder {
        private final String placeId;
        private final List<Place.Field> placeFields;
        private AutocompleteSessionToken sessionToken;
        private CancellationToken cancellationToken;

        Builder(String placeId, List<Place.Field> placeFields) {
            // Rejects a null id or null list before any setter can run, while an empty id or an
            // empty list passes.
            if (placeId == null || placeFields == null) {
                throw new NullPointerException("placeId and placeFields are required");
            }
            this.placeId = placeId;
            this.placeFields = placeFields;
        }

        /**
         * Setters overwrite earlier values, so the last call wins, and they return the builder so
         * calls can be chained.
         */
        public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
            this.sessionToken = sessionToken;
            return this;
        }

        public Builder setCancellationToken(CancellationToken cancellationToken) {
            this.cancellationToken = cancellationToken;
            return this;
        }

        /**
         * Each call makes a new request with its own copy of the fields, so one builder can
         * produce several requests.
         */
        public FetchPlaceRequest build() {
            return new FetchPlaceRequest(this);
        }
    }
}
