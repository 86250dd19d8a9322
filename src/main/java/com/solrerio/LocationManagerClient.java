package com.solrerio;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * Location service client. The service is found by the start action in getStartServiceAction and the descriptor in
 * getServiceDescriptor.
 */
public class LocationManagerClient extends GmsClient {
    public final LocationServiceClient<LocationServiceInterface> locationListener = new LocationManagerServiceClient(this);
    public final String clientName;

    public LocationManagerClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener, String clientName, ClientSettings clientSettings) {
        super(context, looper, 23, clientSettings, connectionCallbacks, connectionFailedListener);
        this.clientName = clientName;
    }

    public static void checkConnected(LocationManagerClient client) {
        client.checkConnected();
    }

    @Override
    public String getStartServiceAction() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    /**
     * A null binder gives null. An interface from the same process is used directly, and any other
     * binder is wrapped in GoogleLocationManagerServiceProxy.
     */
    @Override
    public IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // This descriptor must match the one returned by getServiceDescriptor.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
        if (queryLocalInterface instanceof LocationServiceInterface) {
            return (LocationServiceInterface) queryLocalInterface;
        }
        return new GoogleLocationManagerServiceProxy(iBinder);
    }

    @Override
    public int getMinApkVersion() {
        return 11925000;
    }

    @Override
    public Bundle getGetServiceRequestExtraArgs() {
        Bundle bundle = new Bundle();
        bundle.putString("client_name", this.clientName);
        return bundle;
    }

    @Override
    public String getServiceDescriptor() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }
}
