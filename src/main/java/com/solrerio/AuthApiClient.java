/*
 * Configures a GmsClient for an auth service. It supplies the service's start action and interface
 * descriptor and an empty extras Bundle. It also turns the connected IBinder into an AuthService,
 * either the in-process object or a proxy around the binder.
 */
package com.solrerio;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

public final class AuthApiClient extends GmsClient {

    public final Bundle mExtras;

    public AuthApiClient(Context context, Looper looper, ClientSettings clientSettings,
                         EmptyApiOptions emptyApiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                         GoogleApiClient.ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 16, clientSettings, connectionCallbacks, connectionFailedListener);

        // Only a null options argument is accepted; any other value throws NoSuchMethodError, so
        // mExtras is assigned only on this path.
        if (emptyApiOptions == null) {
            this.mExtras = new Bundle();
            return;
        }
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean hasValidAccount() {
        ClientSettings clientSettings = getClientSettings();
        // Both parts must hold: a non-empty account name and at least one scope that applies to
        // CREDENTIALS_API. If either is missing, the result is false.
        return !TextUtils.isEmpty(clientSettings.getAccountName()) && !clientSettings.getApplicableScopes(AuthApis.CREDENTIALS_API).isEmpty();
    }

    @Override
    public final Bundle getExtras() {
        return this.mExtras;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.service.START";
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // When the binder lives in this process, queryLocalInterface returns the service object
        // itself, and it is used directly. Across processes it returns null, which fails the
        // instanceof check and leads to the proxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
        if (queryLocalInterface instanceof AuthService) {
            return (AuthService) queryLocalInterface;
        }
        return new AuthServiceProxy(iBinder);
    }
}
