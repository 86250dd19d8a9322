/*
 * Request that aborts a file operation on a peripheral. It fixes BaseFileOperation's operation and
 * request id to ABORT_FILE and passes s, the peripheral and i through unchanged.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.FileOperation;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AbortFileOperationRequest extends BaseFileOperation {
    public AbortFileOperationRequest(short s, Peripheral peripheral, int i) {
        super(FileOperation.ABORT_FILE, s, RequestId.ABORT_FILE, peripheral, i);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
    }

    public /* synthetic */ AbortFileOperationRequest(short s, Peripheral peripheral, int i, int mask, DefaultConstructorMarker marker) {
        // When bit 4 of mask is set, the caller left out i, and 1 is used instead.
        this(s, peripheral, (mask & 4) != 0 ? 1 : i);
    }
}
