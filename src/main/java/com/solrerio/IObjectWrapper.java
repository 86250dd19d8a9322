/*
 * Binder interface for the descriptor string shown. asInterface turns an IBinder into an
 * IObjectWrapper, either the local object itself or a Proxy around the binder.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {

    public static class Stub extends BinderStub implements IObjectWrapper {

        public static final class Proxy extends ProxyBase implements IObjectWrapper {
            public Proxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
            }
        }

        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static IObjectWrapper asInterface(IBinder iBinder) {
            // A null binder gives a null result rather than an exception.
            if (iBinder == null) {
                return null;
            }
            // A binder from the same process returns its local object for this descriptor, which
            // is then used directly. Any other binder, or a local one of another type, gets
            // wrapped in a Proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof IObjectWrapper) {
                return (IObjectWrapper) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }
    }
}
