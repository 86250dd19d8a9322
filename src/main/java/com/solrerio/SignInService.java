package com.solrerio;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The remote sign-in service (com.google.android.gms.signin.internal.ISignInService) as its proxy calls it.
 */
public interface SignInService extends IInterface {
    void signIn(VersionedResponse versionedResponse, SignInServiceCallbacks callbacks) throws RemoteException;

    void saveAccount(AccountAccessor accountAccessor, int id, boolean enabled) throws RemoteException;

    void clearAccount(int id) throws RemoteException;
}
