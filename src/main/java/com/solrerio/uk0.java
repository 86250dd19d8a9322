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
 * Play services' GmsClient under the short names the copies override and call; each hands on to the real member.
 */
public abstract class uk0<T extends IInterface> extends GmsClient<T> {
    public uk0(Context context, Looper looper, int serviceId, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, serviceId, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    /** Action of the intent that starts the service. */
    public abstract String A();

    /** Descriptor of the service interface. */
    public abstract String z();

    /** Service interface for the bound binder. */
    public abstract T a(IBinder binder);

    /** Lowest Play services version the client works with. */
    public int j() {
        return super.getMinApkVersion();
    }

    /** Extra arguments of the get-service request. */
    public Bundle v() {
        return super.getGetServiceRequestExtraArgs();
    }

    /** Throws unless connected. */
    public final void q() {
        checkConnected();
    }

    @Override
    protected final String getStartServiceAction() {
        return A();
    }

    @Override
    protected final String getServiceDescriptor() {
        return z();
    }

    @Override
    protected final T createServiceInterface(IBinder binder) {
        return a(binder);
    }

    @Override
    public final int getMinApkVersion() {
        return j();
    }

    @Override
    protected final Bundle getGetServiceRequestExtraArgs() {
        return v();
    }
}
