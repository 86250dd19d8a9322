/*
 * Subclasses SignInCallbacksStub with empty overrides of four callbacks, each declared final so
 * subclasses cannot change them; an instance can be passed wherever a callback is required and no
 * outcome needs handling.
 */
package com.solrerio;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

// Callback implementation that ignores every result
public class SignInCallbacksAdapter extends SignInCallbacksStub {
    @Override
    public final void onSignInResult(Status status, GoogleSignInAccount googleSignInAccount) throws RemoteException {
    }

    @Override
    public final void onResult(xe0 result, SignInPayload payload) throws RemoteException {
    }

    @Override
    public final void onSignOutStatus(Status status) throws RemoteException {
    }

    @Override
    public final void onRevokeAccessStatus(Status status) throws RemoteException {
    }
}
