/*
 * Declares a binder interface whose callbacks deliver a Status, alone or with an array of results,
 * a long value or a Capabilities object, except onDataHolder, which delivers only a DataHolder.
 * Each may throw RemoteException, as calls across processes can fail.
 */
package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public interface StatusCallback3 extends IInterface {
    void onArrayResult(Status status, ArrayResultItem[] items) throws RemoteException;

    void onDataHolder(DataHolder dataHolder) throws RemoteException;

    void onEventStatus(Status status) throws RemoteException;

    void onLongResult(Status status, long value) throws RemoteException;

    void onLongStatus(Status status, long value) throws RemoteException;

    void onResultStatus(Status status) throws RemoteException;

    void onSimpleResult(Status status, Capabilities capabilities) throws RemoteException;

    void onSimpleStatus(Status status, Capabilities capabilities) throws RemoteException;

    void onStateStatus(Status status) throws RemoteException;
}
