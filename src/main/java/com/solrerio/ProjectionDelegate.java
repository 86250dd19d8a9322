package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote marker delegate of the maps service (IMarkerDelegate), as MarkerDelegateProxy implements it.
 */
public interface ProjectionDelegate extends IInterface {
    boolean equalsRemote(ProjectionDelegate other) throws RemoteException;

    int getRemoteHashCode() throws RemoteException;
}
