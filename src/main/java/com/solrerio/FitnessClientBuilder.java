/*
 * Creates the fitness API client for a Context and Looper, passing the client settings and
 * connection callbacks through to FitnessApiKey.
 */
package com.solrerio;

import android.content.Context;
import android.os.Looper;

public final class FitnessClientBuilder extends ApiClient.ClientBuilder {
    public FitnessClientBuilder() {
    }

    public FitnessClientBuilder(ClientBuilderAccess access) {
        this();
    }

    @Override
    public final ApiClient.Client buildClient(Context context, Looper looper, qk0 clientSettings, Object obj, jf0.b connectionCallbacks, jf0.c connectionFailedListener) {
        // Options must be EmptyOptions, or the cast throws ClassCastException.
        ApiClient.Options.EmptyOptions options = (ApiClient.Options.EmptyOptions) obj;
        // The last constructor argument is passed as null.
        return new FitnessApiKey(context, looper, clientSettings, connectionCallbacks, connectionFailedListener, null);
    }
}
