/*
 * Binder interface for three remote calls. Each call takes a request parcelable and a callback
 * object, and any of them can throw RemoteException.
 */
package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteResultService extends IInterface {
    void dispatchCommand(ApplicationUnregistrationRequest applicationUnregistrationRequest, StatusCallback statusCallback) throws RemoteException;

    void dispatchDeviceRequest(DeviceRequest deviceRequest, StatusCallback statusCallback) throws RemoteException;

    void dispatchSessionRequest(DataTypesParcelable dataTypesParcelable, DataSourcesCallback resultListener) throws RemoteException;
}
