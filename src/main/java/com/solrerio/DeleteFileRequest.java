package com.solrerio;

import com.solrerio.blesdk.obfuscated.FileOperation;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteFileRequest extends BaseFileOperation {
    public DeleteFileRequest(short s, Peripheral peripheral, int i) {
        super(FileOperation.DELETE_FILE, s, RequestId.ERASE_FILE, peripheral, i);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
    }

    // Bit 4 of the mask means the last argument falls back to its default of 3.
    public DeleteFileRequest(short s, Peripheral peripheral, int i, int mask, ConstructorMarker marker) {
        this(s, peripheral, (mask & 4) != 0 ? 3 : i);
    }
}
