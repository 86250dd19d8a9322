package com.solrerio;

import android.os.RemoteException;

/** Base of the status callbacks; a subclass handles the statuses it receives. */
public abstract class AbstractContent {
    /** Not handled here: a subclass that receives statuses overrides this. */
    public void onStatus(int statusCode) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
