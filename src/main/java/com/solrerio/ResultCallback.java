/*
 * Binder interface receiving a fitness session insert request; each call can raise
 * RemoteException.
 */
package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback extends IInterface {
    void onResult(FitnessSessionInsertRequest fitnessSessionInsertRequest) throws RemoteException;
}
