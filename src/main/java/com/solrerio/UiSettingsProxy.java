/*
 * Client-side binder proxy for the remote UI settings interface named by the descriptor string
 * passed to the superclass.
 */
package com.solrerio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class UiSettingsProxy extends RemoteInterfaceProxy implements IToggleService {
    public UiSettingsProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final void setEnabled(boolean z) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        MapsParcelUtils.writeBoolean(createRequestParcel, z);
        // Code 18 must match the code of the remote method that handles this call. The boolean is
        // the only value written after what createRequestParcel puts in the parcel.
        transact(18, createRequestParcel);
    }
}
