/*
 * Base for fitness API calls that binds each call to FitnessApiKey.CLIENT_KEY and its client.
 */
package com.solrerio;

public abstract class FitnessResultApiCall<R extends StatusResult> extends BaseApiCall<R, FitnessApiKey> {
    public FitnessResultApiCall(GoogleApiClient googleApiClient) {
        super(FitnessApiKey.CLIENT_KEY, googleApiClient);
    }
}
