package com.solrerio;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Forwards every uk0 hook to client. client must be set before any hook runs, or the call throws
 * NullPointerException.
 */
public class ServiceClient<T extends IInterface> extends uk0<T> {
    public ApiClient.h<T> client;

    @Override // com.solrerio.uk0
    public String A() {
        return this.client.p();
    }

    public ApiClient.h<T> getClient() {
        return this.client;
    }

    @Override // com.solrerio.uk0
    public T a(IBinder binder) {
        return this.client.a(binder);
    }

    @Override // com.solrerio.uk0
    public void a(int state, T service) {
        this.client.a(state, service);
    }

    @Override // com.solrerio.uk0
    public String z() {
        return this.client.o();
    }
}
