/*
 * Builds the legacy abort-file operation for a peripheral by passing a fixed segment type and
 * request id to PeripheralOperation, then marks that a response is expected.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.LegacySegmentType;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AbortFileRequest extends PeripheralOperation {
    public AbortFileRequest(short s, Peripheral peripheral, int i) {
        super(LegacySegmentType.LEGACY_ABORT_FILE, s, RequestId.LEGACY_ABORT_FILE, peripheral, i);
        setResponseExpected(true);
    }

    // Defaults the last argument to 3 when bit 4 of the mask is set.
    public AbortFileRequest(short s, Peripheral peripheral, int i, int mask, DefaultConstructorMarker marker) {
        // This is a Kotlin default-argument bridge: mask bit value 4 marks the third parameter as
        // omitted, so that argument becomes 3.
        this(s, peripheral, (mask & 4) != 0 ? 3 : i);
    }
}
