package com.solrerio;

import android.content.Context;
import android.os.Looper;

public final class ConnectionlessClientApi<O extends ApiClient.Options> extends BaseConnectionApi {
    public final ApiHost<O> api;

    public ConnectionlessClientApi(ApiHost<O> apiHost) {
        // This message goes to the base class for the methods that a connectionless client does
        // not support.
        super("Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
        this.api = apiHost;
    }

    @Override
    public final <A extends ApiClient.ClientCallback, R extends StatusResult, T extends ApiCall<R, A>> T enqueue(T call) {
        this.api.enqueueCall(call);
        return call;
    }

    @Override
    public final void setCallback(ApiCallbacks apiCallbacks) {
        // Nothing to register for a connectionless client.
    }

    @Override
    public final <A extends ApiClient.ClientCallback, T extends ApiCall<? extends StatusResult, A>> T execute(T call) {
        // Like enqueue, the same call object is passed on and returned.
        this.api.executeCall(call);
        return call;
    }

    @Override
    public final Context getContext() {
        return this.api.getContext();
    }

    @Override
    public final Looper getLooper() {
        return this.api.getLooper();
    }
}
