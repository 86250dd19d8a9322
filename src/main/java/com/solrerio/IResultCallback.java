package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback for one result. Each call may fail with RemoteException.
 */
public interface IResultCallback extends IInterface {
    void onResult(dm0 statusCallback) throws RemoteException;
}
