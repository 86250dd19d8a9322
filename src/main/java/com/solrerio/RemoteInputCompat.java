/*
 * Converts an array of RemoteInputCompat into a platform RemoteInput array. A null input gives
 * null, and an empty input gives an empty array.
 */
package com.solrerio;

import android.app.RemoteInput;

public final class RemoteInputCompat {
    // Always throws a NullPointerException.
    public String getResultKey() {
        throw null;
    }

    public static RemoteInput[] toRemoteInputs(RemoteInputCompat[] compatInputs) {
        if (compatInputs == null) {
            return null;
        }
        // The result always has the input's length, so an empty input yields an empty array rather
        // than null.
        RemoteInput[] inputs = new RemoteInput[compatInputs.length];
        if (compatInputs.length <= 0) {
            return inputs;
        }
        toRemoteInput(compatInputs[0]);
        throw null;
    }

    public static RemoteInput toRemoteInput(RemoteInputCompat remoteInputCompat) {
        remoteInputCompat.getResultKey();
        throw null;
    }
}
