/*
 * Marker for Binder-style remote interfaces, adding nothing to IInterface.
 */
package com.solrerio;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
