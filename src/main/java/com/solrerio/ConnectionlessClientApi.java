/*
 * Adapts a GoogleApi to the zaag client type for APIs that need no connection. Reads and writes go
 * straight to the GoogleApi, and the context and looper come from it too. The string given to the
 * superclass states that such a client must not call unsupported methods. Registering callbacks
 * through zaa does nothing.
 */
package com.solrerio;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.zaag;
import com.google.android.gms.common.api.internal.zack;

public final class ConnectionlessClientApi<O extends Api.ApiOptions> extends zaag {
    public final GoogleApi<O> api;

    public ConnectionlessClientApi(GoogleApi<O> apiHost) {
        super("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
        this.api = apiHost;
    }

    @Override
    public final <A extends Api.AnyClient, R extends Result, T extends BaseImplementation.ApiMethodImpl<R, A>> T enqueue(T call) {
        // Reads go to doRead, and the same call object is handed back, not a new one.
        this.api.doRead(call);
        return call;
    }

    @Override
    public final void zaa(zack apiCallbacks) {
        // Nothing to register for a connectionless client.
    }

    @Override
    public final <A extends Api.AnyClient, T extends BaseImplementation.ApiMethodImpl<? extends Result, A>> T execute(T call) {
        // Writes go to doWrite in the same way that enqueue handles reads, and the call object is
        // returned unchanged.
        this.api.doWrite(call);
        return call;
    }

    @Override
    public final Context getContext() {
        return this.api.getApplicationContext();
    }

    @Override
    public final Looper getLooper() {
        return this.api.getLooper();
    }
}
