/*
 * Binder interface that delivers a single int status, which may fail with RemoteException.
 */
package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

public interface IStatusCallback extends IInterface {
    void onStatus(int i) throws RemoteException;
}
