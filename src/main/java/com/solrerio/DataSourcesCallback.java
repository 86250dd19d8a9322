/*
 * Remote callback that receives a DataSourcesResult; each call may throw RemoteException.
 */
package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

public interface DataSourcesCallback extends IInterface {
    void onResult(DataSourcesResult dataSourcesResult) throws RemoteException;
}
