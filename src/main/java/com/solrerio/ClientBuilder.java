/*
 * Supplies the ApiClient framework with its concrete client by building an ApiClientImpl from the
 * context, looper, settings and both callbacks.
 */
package com.solrerio;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends ApiClient.AbstractClientBuilder {
    public ClientBuilder() {
    }

    public ClientBuilder(ClientApi clientApi) {
        this();
    }

    @Override // com.solrerio.ApiClient.AbstractClientBuilder
    public final ApiClient.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options argument obj is not forwarded, and the last ApiClientImpl argument is always
        // null.
        return new ApiClientImpl(context, looper, clientSettings, connectionCallbacks, connectionFailedListener, null);
    }
}
