/*
 * Binder interface that returns a boolean from dispatch; each call may throw RemoteException.
 */
package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

public interface IBooleanCallback extends IInterface {
    boolean dispatch(DispatchParams dispatchParams, IObjectWrapper iObjectWrapper) throws RemoteException;
}
