/*
 * Serves as the receiving end of a named Binder interface. The constructor registers this object
 * as the local implementation of that descriptor. onTransact gives framework-range codes to Binder
 * and checks the interface token on all other codes. Any call not consumed there goes to
 * onCustomTransact, which returns false unless a subclass overrides it.
 */
package com.solrerio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String interfaceName) {
        attachInterface(this, interfaceName);
    }

    public boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean rc;
        // codes above the last user call transaction go to the framework
        if (code > 16777215) {
            rc = super.onTransact(code, data, reply, flags);
        } else {
            // enforceInterface reads the interface token the caller wrote and throws if it differs
            // from the descriptor attached in the constructor, so a mismatched caller never
            // reaches onCustomTransact.
            data.enforceInterface(getInterfaceDescriptor());
            rc = false;
        }
        if (rc) {
            return true;
        }
        return onCustomTransact(code, data, reply, flags);
    }
}
