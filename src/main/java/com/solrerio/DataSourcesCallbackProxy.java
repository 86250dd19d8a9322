package com.solrerio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy of the remote data sources callback.
 */
public final class DataSourcesCallbackProxy extends RemoteInterfaceProxy implements DataSourcesCallback {
    public DataSourcesCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.fitness.internal.IDataSourcesCallback");
    }

    /**
     * Sends the result as transaction code 1.
     */
    @Override
    public final void onResult(DataSourcesResult dataSourcesResult) throws RemoteException {
        Parcel data = createRequestParcel();
        ParcelUtils.writeParcelable(data, dataSourcesResult);
        transact(1, data);
    }
}
