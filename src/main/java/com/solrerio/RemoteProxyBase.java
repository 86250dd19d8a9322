package com.solrerio;

import android.os.IBinder;

/**
 * Base of the binder proxies that talk to a remote interface by its descriptor: RemoteInterfaceProxy.
 */
public class RemoteProxyBase extends RemoteInterfaceProxy {
    public RemoteProxyBase(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }
}
