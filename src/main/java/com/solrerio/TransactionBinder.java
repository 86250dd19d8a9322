/*
 * Serves as a Binder base that is also its own IInterface, since asBinder returns this. The
 * constructor attaches this object under the given descriptor. onTransact checks the interface
 * token on call codes and lets Binder try higher codes first. Anything still unhandled goes to
 * onTransactInternal.
 */
package com.solrerio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class TransactionBinder extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }

    public TransactionBinder(String interfaceDescriptor) {
        this.attachInterface(this, interfaceDescriptor);
    }

    /**
     * Call transactions have their interface token enforced; codes above
     * LAST_CALL_TRANSACTION go to Binder first. Anything not handled there
     * is passed to {@link #onTransactInternal}.
     */
    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int i1) throws RemoteException {
        boolean result;
        if (i <= LAST_CALL_TRANSACTION) {
            parcel.enforceInterface(this.getInterfaceDescriptor());
            // result is always false here, so every call-range code reaches onTransactInternal
            // once enforceInterface passes; a descriptor mismatch throws before that.
            result = false;
        } else {
            result = super.onTransact(i, parcel, parcel1, i1);
        }
        if (result) {
            return result;
        }

        return this.onTransactInternal(i, parcel, parcel1, i1);
    }

    public boolean onTransactInternal(int i, Parcel parcel, Parcel parcel1, int i1) throws RemoteException {
        throw null;
    }
}
