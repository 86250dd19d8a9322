/*
 * buildClient returns a new ServiceClient made from the context, looper, config and both
 * connection listeners, with null as its final argument.
 */
package com.solrerio;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilderFactory extends ApiClient.ClientBuilder {
    public ClientBuilderFactory() {
    }

    public ClientBuilderFactory(ClientBuilderAccess access) {
        this();
    }

    @Override
    public final ApiClient.Client buildClient(Context context, Looper looper, ClientConfig config, Object options, ClientConnection.Callbacks connectionCallbacks, ClientConnection.FailureListener failureListener) {
        return new ServiceClient(context, looper, config, connectionCallbacks, failureListener, null);
    }
}
