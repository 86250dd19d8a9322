package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Remote ICertData: the certificate bytes' wrapper and the version. */
public interface CertDataInterface extends IInterface {
    IObjectWrapper getCertificate() throws RemoteException;

    int getVersion() throws RemoteException;
}
