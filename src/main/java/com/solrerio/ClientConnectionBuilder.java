/*
 * ApiClient builder whose buildClient returns a new SignInClient from the given context, looper,
 * settings and callbacks.
 */
package com.solrerio;

import android.content.Context;
import android.os.Looper;

public final class ClientConnectionBuilder extends ApiClient.Builder {
    public ClientConnectionBuilder() {
    }

    @Override // com.solrerio.ApiClient.Builder
    public final ApiClient.Client buildClient(Context context, Looper looper, qk0 clientSettings, Object options, jf0.b connectionCallbacks, jf0.c connectionFailedListener) {
        // The options argument is not forwarded; null fills the last constructor slot.
        return new SignInClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener, null);
    }
}
