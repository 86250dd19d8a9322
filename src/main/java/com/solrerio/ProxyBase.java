package com.solrerio;

import android.os.IBinder;

/**
 * Base of the binder proxies that talk to a remote interface by its descriptor: RemoteInterfaceProxy.
 */
public class ProxyBase extends RemoteInterfaceProxy {
    public ProxyBase(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }
}
