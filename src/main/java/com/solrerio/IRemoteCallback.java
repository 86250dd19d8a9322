/*
 * Binder interface that exchanges one wrapped object for another, given RemoteParams; calls may
 * throw RemoteException.
 */
package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteCallback extends IInterface {
    IObjectWrapper exchange(IObjectWrapper iObjectWrapper, RemoteParams remoteParams) throws RemoteException;
}
