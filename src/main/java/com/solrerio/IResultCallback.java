/*
 * Binder interface that delivers one ResultStatus per onResult call.
 */
package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

public interface IResultCallback extends IInterface {
    void onResult(ResultStatus status) throws RemoteException;
}
