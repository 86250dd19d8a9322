package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback of a cancelable map operation (com.google.android.gms.maps.internal.ICancelableCallback).
 */
public interface CancelableCallback extends IInterface {
    void onFinish() throws RemoteException;

    void onCancel() throws RemoteException;
}
