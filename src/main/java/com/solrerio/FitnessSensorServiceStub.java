/*
 * Receives binder transactions under the fitness sensor service descriptor and routes each one, by
 * transaction code, to an abstract dispatch method along with the decoded request and a callback
 * proxy. Codes 1, 2 and 3 select the data-types, device and unregistration requests. Any other
 * code returns false, reporting the transaction as unhandled.
 */
package com.solrerio;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class FitnessSensorServiceStub extends BinderBase implements RemoteResultService {
    public FitnessSensorServiceStub() {
        super("com.google.android.gms.fitness.internal.service.IFitnessSensorService");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Each branch reads the request parcelable before the callback binder. These reads must
        // stay in this order, because a Parcel is consumed sequentially.
        if (code == 1) {
            dispatchSessionRequest(
                    SessionCodec.readParcelable(data, DataTypesParcelable.CREATOR),
                    DataSourcesCallbackStub.asInterface(data.readStrongBinder()));
            return true;
        } else if (code == 2) {
            dispatchDeviceRequest(
                    SessionCodec.readParcelable(data, DeviceRequest.CREATOR),
                    ResultCallbackStub.asInterface(data.readStrongBinder()));
            return true;
        } else if (code != 3) {
            return false;
        } else {
            dispatchCommand(
                    SessionCodec.readParcelable(
                            data,
                            ApplicationUnregistrationRequest.CREATOR),
                    ResultCallbackStub.asInterface(data.readStrongBinder()));
            return true;
        }
    }
}
