package com.solrerio;

import android.os.IInterface;

/**
 * Binder interface passed with a sign-in call to receive its callbacks; the proxy only writes it to the parcel.
 */
public interface SignInServiceCallbacks extends IInterface {
}
