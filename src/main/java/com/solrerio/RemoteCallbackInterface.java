package com.solrerio;

import android.os.IInterface;

/**
 * Remote location listener passed to the location service; declares no member the copies call.
 */
public interface RemoteCallbackInterface extends IInterface {
}
