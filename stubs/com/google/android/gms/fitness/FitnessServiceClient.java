// Stands in for play-services-fitness's internal service client (not served by any registry): the
// client of one Google Fit API, which binds to that API's service in Google Play services. Where
// Play services or its Fit service is absent, connecting fails as with any GmsClient.
package com.google.android.gms.fitness;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

final class FitnessServiceClient extends GmsClient<IInterface> {
    private final String startServiceAction;
    private final String serviceDescriptor;

    private FitnessServiceClient(Context context, Looper looper, ClientSettings settings, String action, String descriptor,
                                 GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
        // 57: the Fitness service id of Google Play services' service broker.
        super(context, looper, 57, settings, callbacks, failedListener);
        this.startServiceAction = action;
        this.serviceDescriptor = descriptor;
    }

    /** An API whose clients bind to the service started by the action and spoken to by the descriptor. */
    static Api<Api.ApiOptions.NoOptions> api(String name, final String action, final String descriptor) {
        Api.AbstractClientBuilder<FitnessServiceClient, Api.ApiOptions.NoOptions> builder =
                new Api.AbstractClientBuilder<FitnessServiceClient, Api.ApiOptions.NoOptions>() {
                    @Override
                    public FitnessServiceClient buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions.NoOptions options,
                                                            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
                        return new FitnessServiceClient(context, looper, settings, action, descriptor, callbacks, failedListener);
                    }
                };
        return new Api<>(name, builder, new Api.ClientKey<FitnessServiceClient>());
    }

    @Override
    protected String getStartServiceAction() {
        return startServiceAction;
    }

    @Override
    protected String getServiceDescriptor() {
        return serviceDescriptor;
    }

    @Override
    protected IInterface createServiceInterface(final IBinder binder) {
        return new IInterface() {
            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
