package com.solrerio;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory2 extends ApiClient.Builder {
    @Override // com.solrerio.ApiClient.Builder
    public final ApiClient.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        return new GoogleServiceClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
