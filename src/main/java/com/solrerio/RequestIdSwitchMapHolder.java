/*
 * Lookup table that switch statements on RequestId use, indexed by enum ordinal.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.RequestId;

public final class RequestIdSwitchMapHolder {
    /**
     * Sized to the enum's value count, and every entry defaults to 0.
     */
    public static final int[] $SwitchMap$com$fossil$blesdk$obfuscated$RequestId = new int[RequestId.values().length];

    static {
        // Only ABORT_FILE maps to case 1; every other value stays 0, which falls to the default
        // branch.
        $SwitchMap$com$fossil$blesdk$obfuscated$RequestId[RequestId.ABORT_FILE.ordinal()] = 1;
    }
}
