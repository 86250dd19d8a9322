/*
 * Binder stub that decodes incoming transactions for the event handler interface named in the
 * constructor and dispatches them to the abstract onEvent and getId.
 */
package com.solrerio;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class EventHandlerProxyStub extends TransactionBinder implements EventHandlerProxy {
    public EventHandlerProxyStub() {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final boolean onTransactInternal(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Code 1 reads two strings, a Bundle and a long in that order, which must match the order
        // the sender wrote them.
        if (i == 1) {
            onEvent(parcel.readString(), parcel.readString(), ParcelUtils.readParcelable(parcel, Bundle.CREATOR), parcel.readLong());
            parcel2.writeNoException();
            return true;
        } else if (i != 2) {
            return false;
        } else {
            int id = getId();
            parcel2.writeNoException();
            parcel2.writeInt(id);
            return true;
        }
    }
}
