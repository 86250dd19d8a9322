/*
 * Extends Android's IInterface without adding members, so implementers must provide asBinder.
 */
package com.solrerio;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {

}
