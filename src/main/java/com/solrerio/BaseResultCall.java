package com.solrerio;

/**
 * Ties every subclass call to CommonApi.API on the given client.
 */
public abstract class BaseResultCall<R extends StatusResult> extends ApiCall<R, ApiClientWrapper> {

    public BaseResultCall(GoogleApiClient googleApiClient) {
        super(CommonApi.API, googleApiClient);
    }
}
