package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

public interface DataCallback extends IInterface {
    /**
     * May cross a process boundary, hence the declared RemoteException.
     */
    void deliverResult(CallbackResult callbackResult) throws RemoteException;
}
