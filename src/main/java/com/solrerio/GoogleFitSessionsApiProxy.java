/*
 * Client-side binder proxy that sends a session insert request to a remote service under the named
 * interface descriptor.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GoogleFitSessionsApiProxy extends BinderProxy implements ResultCallback {
    public GoogleFitSessionsApiProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.fitness.internal.IGoogleFitSessionsApi");
    }

    @Override
    public final void onResult(FitnessSessionInsertRequest fitnessSessionInsertRequest) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, fitnessSessionInsertRequest);
        // Uses transaction code 3. The remote side must map that code to the same operation.
        transact(3, data);
    }
}
