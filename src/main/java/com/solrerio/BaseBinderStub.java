package com.solrerio;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub whose call codes go to dispatchTransaction (BinderStub's onCustomTransact hook under the
 * copies' name).
 */
public class BaseBinderStub extends BinderStub {
    public BaseBinderStub(String interfaceName) {
        super(interfaceName);
    }

    @Override
    public boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransaction(code, data, reply, flags);
    }

    /**
     * Override to handle call codes. Returning false reports the code as not handled.
     */
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
