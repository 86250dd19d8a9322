/*
 * Binder stub that routes incoming calls for its descriptor to the abstract onFinish and onCancel
 * callbacks.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CancelableCallbackStub extends BaseBinderStub implements CancelableCallback {
    public CancelableCallbackStub() {
        super("com.google.android.gms.maps.internal.ICancelableCallback");
    }

    @Override
    public final boolean onCustomTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Code 1 calls onFinish and code 2 calls onCancel, each followed by an empty success
        // reply; any other code returns false.
        if (i == 1) {
            onFinish();
        } else if (i != 2) {
            return false;
        } else {
            onCancel();
        }
        parcel2.writeNoException();
        return true;
    }
}
