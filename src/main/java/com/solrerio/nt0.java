package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

/** The advertising id service under a short name: the id, and whether ad tracking is limited. */
public interface nt0 extends IInterface {
    String getId() throws RemoteException;

    boolean a(boolean z) throws RemoteException;

    boolean zzc() throws RemoteException;
}
