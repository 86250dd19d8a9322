/*
 * Binder interface with one remote call that turns something on or off.
 */
package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

public interface IToggleService extends IInterface {
    void setEnabled(boolean enabled) throws RemoteException;
}
