/*
 * Binder interface with a single result notification, which can throw RemoteException across a
 * process boundary.
 */
package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

public interface MapEventListener extends IInterface {
    void notifyResult() throws RemoteException;
}
