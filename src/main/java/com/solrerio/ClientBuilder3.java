/*
 * Builds a ClientImpl for an API that takes no options, passing on the context, looper, settings
 * and connection listeners.
 */
package com.solrerio;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder3 extends ApiClient.AbstractClientBuilder {
    @Override
    public final ApiClient.Client createClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.ConnectionFailedListener connectionFailedListener) {
        // For a non-null apiOptions that is not NoOptions, this cast throws ClassCastException;
        // its result is otherwise unused.
        ApiClient.ApiOptions.NoOptions options = (ApiClient.ApiOptions.NoOptions) apiOptions;
        return new ClientImpl(context, looper, clientSettings, connectionCallbacks, connectionFailedListener, null);
    }
}
