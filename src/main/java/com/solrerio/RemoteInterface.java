/*
 * Marker interface extending IInterface with no members of its own.
 */
package com.solrerio;

import android.os.IInterface;

public interface RemoteInterface
        extends IInterface {
}
