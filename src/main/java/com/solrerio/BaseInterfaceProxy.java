package com.solrerio;

import android.os.IBinder;

/**
 * Base of the binder proxies that talk to a remote interface by its descriptor: RemoteInterfaceProxy.
 */
public class BaseInterfaceProxy extends RemoteInterfaceProxy {
    public BaseInterfaceProxy(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }
}
