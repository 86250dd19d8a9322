package com.solrerio;

import android.content.Context;
import android.os.Looper;

/**
 * buildClient never returns a client: every call ends in a NoSuchMethodError.
 */
public final class GmsClientBuilder extends ApiClient.ClientBuilder {
    @Override
    public final ApiClient.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.ConnectionFailedListener connectionFailedListener) {
        throw new NoSuchMethodError();
    }
}
