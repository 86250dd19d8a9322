package com.solrerio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder callback of a Custom Tabs client (android.support.customtabs.ICustomTabsCallback).
 */
public interface ClientCallback extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";

    abstract class SessionTokenStub extends Binder implements ClientCallback {
        public SessionTokenStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * A null binder gives null; a binder from this process returns its local object; anything
         * else is wrapped in a proxy.
         */
        public static ClientCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface instanceof ClientCallback) {
                return (ClientCallback) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        public static final class Proxy extends RemoteInterfaceProxy implements ClientCallback {
            public Proxy(IBinder iBinder) {
                super(iBinder, DESCRIPTOR);
            }
        }
    }
}
