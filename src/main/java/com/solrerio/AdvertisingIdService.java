package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

/** The advertising id service: the id, and whether ad tracking is limited. */
public interface AdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    boolean isLimitAdTrackingEnabled(boolean z) throws RemoteException;

    boolean zzc() throws RemoteException;
}
