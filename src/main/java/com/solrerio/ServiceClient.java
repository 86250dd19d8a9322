package com.solrerio;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.GmsClient;

/**
 * Forwards every GmsClient hook to client. client must be set before any hook runs, or the call throws
 * NullPointerException.
 */
public class ServiceClient<T extends IInterface> extends GmsClient<T> {
    public ApiClient.h<T> client;

    @Override // com.google.android.gms.common.internal.GmsClient
    public String getStartServiceAction() {
        return this.client.p();
    }

    public ApiClient.h<T> getClient() {
        return this.client;
    }

    @Override // com.google.android.gms.common.internal.GmsClient
    public T createServiceInterface(IBinder binder) {
        return this.client.a(binder);
    }

    @Override // com.google.android.gms.common.internal.GmsClient
    public void a(int state, T service) {
        this.client.a(state, service);
    }

    @Override // com.google.android.gms.common.internal.GmsClient
    public String getServiceDescriptor() {
        return this.client.o();
    }
}
