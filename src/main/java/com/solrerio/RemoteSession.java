package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface; both calls throw RemoteException if the remote process fails.
 */
public interface RemoteSession extends IInterface {
    void startSession() throws RemoteException;

    void stopSession() throws RemoteException;
}
