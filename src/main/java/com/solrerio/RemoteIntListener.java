/*
 * Binder interface for a single int callback that can fail with RemoteException.
 */
package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteIntListener extends IInterface {
    void onValue(int i) throws RemoteException;
}
