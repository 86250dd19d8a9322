/*
 * Builder that a Play services Api uses to make its client. buildClient constructs a zah from the
 * context, looper, client settings and the connection-callback and connection-failure listeners,
 * and returns it as the Api.Client.
 */
package com.solrerio;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.service.zah;

public final class CommonApiClientBuilder extends Api.AbstractClientBuilder {
    @Override // com.google.android.gms.common.api.Api.AbstractClientBuilder
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        return new zah(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
