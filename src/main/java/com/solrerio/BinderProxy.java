package com.solrerio;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Base of the binder proxies that talk to a remote interface by its descriptor: RemoteInterfaceProxy.
 */
public class BinderProxy extends RemoteInterfaceProxy {
    public BinderProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }

    /**
     * A request parcel that already holds the interface token.
     */
    public final Parcel obtainData() {
        return createRequestParcel();
    }
}
