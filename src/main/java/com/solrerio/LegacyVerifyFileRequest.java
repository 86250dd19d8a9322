/*
 * Peripheral operation for the legacy verify-file request on a file handle. It reuses the base
 * response parsing and marks itself finished as soon as any response is parsed.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.LegacySegmentType;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;

public class LegacyVerifyFileRequest extends PeripheralOperation {
    public LegacyVerifyFileRequest(short fileHandle, Peripheral peripheral, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit value 4 in the mask marks the third argument as omitted, and the value then defaults
        // to 3; for example, mask 4 with i=7 passes 3, while mask 0 passes 7.
        this(fileHandle, peripheral, (i2 & 4) != 0 ? 3 : i);
    }

    public LegacyVerifyFileRequest(short fileHandle, Peripheral peripheral, int i) {
        super(LegacySegmentType.LEGACY_VERIFY_FILE, fileHandle, RequestId.LEGACY_VERIFY_FILE, peripheral, i);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
    }

    @Override
    public JSONObject parseResponse(byte[] bArr) {
        Intrinsics.checkParameterIsNotNull(bArr, "responseData");
        JSONObject jsonObject = super.parseResponse(bArr);
        setFinished(true);
        return jsonObject;
    }
}
