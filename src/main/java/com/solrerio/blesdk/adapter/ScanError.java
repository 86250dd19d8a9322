/*
 * Wraps a ScanErrorCode as the SDK's error type; it rejects a null code and returns that same
 * code, typed as ScanErrorCode, from getErrorCode.
 */
package com.solrerio.blesdk.adapter;

import kotlin.jvm.internal.Intrinsics;

public final class ScanError extends com.solrerio.blesdk.error.Error {
    public final ScanErrorCode errorCode;

    public ScanError(ScanErrorCode scanErrorCode) {
        super(scanErrorCode);
        Intrinsics.checkParameterIsNotNull(scanErrorCode, "errorCode");
        this.errorCode = scanErrorCode;
    }

    @Override // com.solrerio.blesdk.error.Error
    public ScanErrorCode getErrorCode() {
        return errorCode;
    }
}
