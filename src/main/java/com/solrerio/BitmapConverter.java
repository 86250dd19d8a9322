/*
 * Binder interface that converts a Bitmap into an IObjectWrapper; each call may throw
 * RemoteException.
 */
package com.solrerio;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

public interface BitmapConverter extends IInterface {
    IObjectWrapper convert(Bitmap bitmap) throws RemoteException;
}
