/*
 * Binder interface that sends a Message and can throw RemoteException.
 */
package com.solrerio;

import android.os.IInterface;
import android.os.Message;
import android.os.RemoteException;

public interface RemoteMessenger extends IInterface {
    void send(Message message) throws RemoteException;
}
