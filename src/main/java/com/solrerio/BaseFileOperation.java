/*
 * Base for file-transfer requests that address one file by a 16-bit handle over the FTC
 * characteristic. The constructor builds two 3-byte little-endian headers from the operation code
 * and the handle: one holds the request code and one holds the response code. The request side
 * sends the first header and matches replies against the second. getRetryDelay reads the delay
 * from a device wait reply for the same file and operation. toResponseStatus maps status bytes to
 * DataErrorType values.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.DataErrorType;
import com.solrerio.blesdk.obfuscated.FileOperation;
import com.solrerio.blesdk.obfuscated.BleChannel.TransferState;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseFileOperation extends BaseRequest {

    static {
        new Companion(null);
    }
    /**
     * Not final: setResponseHeader can replace the expected reply prefix after construction.
     */
    public byte[] responseHeader;
    public final short fileHandle;
    public final byte[] requestHeader;
    public final FileOperation operationCode;
    public final TransferState requestCharacteristic = TransferState.FTC;
    public final TransferState responseCharacteristic = TransferState.FTC;

    public BaseFileOperation(FileOperation fileOperation, short fileHandle, RequestId requestId, Peripheral peripheral, int i) {
        super(requestId, peripheral, i);
        Intrinsics.checkParameterIsNotNull(fileOperation, "operationCode");
        Intrinsics.checkParameterIsNotNull(requestId, "requestId");
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        this.operationCode = fileOperation;
        this.fileHandle = fileHandle;
        // The layout is the code byte, then the handle low byte first, so handle 0x1234 with
        // request code C gives {C, 0x34, 0x12}.
        byte[] array = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN).put(this.operationCode.getRequestCode()).putShort(this.fileHandle).array();
        Intrinsics.checkExpressionValueIsNotNull(array, "ByteBuffer.allocate(1 + \u2026dle)\n            .array()");
        this.requestHeader = array;
        // Same layout using the response code; getResponseHeader returns this until
        // setResponseHeader replaces it.
        byte[] array2 = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN).put(this.operationCode.getResponseCode()).putShort(this.fileHandle).array();
        Intrinsics.checkExpressionValueIsNotNull(array2, "ByteBuffer.allocate(1 + \u2026dle)\n            .array()");
        this.responseHeader = array2;
    }

    public final short getFileHandle() {
        return this.fileHandle;
    }

    @Override
    public JSONObject getRequestJson() {
        // Adds the handle to the parent's request JSON as a hex string under FILE_HANDLE.
        return JsonObjectExtKt.putLoggable(super.getRequestJson(), BleDataField.FILE_HANDLE,
                NumberConversionsKt.shortToHexString(this.fileHandle));
    }

    @Override
    public final TransferState getRequestCharacteristic() {
        return this.requestCharacteristic;
    }

    @Override
    public final TransferState getResponseCharacteristic() {
        return this.responseCharacteristic;
    }

    @Override
    public final byte[] getRequestHeader() {
        return this.requestHeader;
    }

    @Override
    public final byte[] getResponseHeader() {
        return this.responseHeader;
    }

    public final void setResponseHeader(byte[] header) {
        Intrinsics.checkParameterIsNotNull(header, "<set-?>");
        this.responseHeader = header;
    }

    @Override
    public final long getRetryDelay(CharacteristicChangedNotification characteristicChangedNotification) {
        Intrinsics.checkParameterIsNotNull(characteristicChangedNotification, "notification");
        if ((characteristicChangedNotification.getCharacteristicId() == this.responseCharacteristic)
                && characteristicChangedNotification.getValue().length >= 9) {
            ByteBuffer buffer = ByteBuffer.wrap(characteristicChangedNotification.getValue()).order(ByteOrder.LITTLE_ENDIAN);
            byte responseCode = buffer.get(0);
            short handle = buffer.getShort(1);
            byte status = buffer.get(3);
            byte operation = buffer.get(4);
            // The 32-bit field at offset 5 is read little-endian and widened with
            // intToUnsignedLong before the positivity check.
            long unsignedLong = NumberConversionsKt.intToUnsignedLong(buffer.getInt(5));
            if ((responseCode == FileOperation.WAITING_REQUEST.getResponseCode())
                    && (this.fileHandle == handle)) {
                // A wait reply about this handle counts only if its status is success and the
                // echoed byte equals this operation's request code. A wait for a different
                // operation on the same file falls through to 0.
                if ((status == DataErrorType.SUCCESS.getCode()) && operation == this.operationCode.getRequestCode()) {
                    if (unsignedLong > 0) {
                        return unsignedLong;
                    }
                }
            }
        }
        return 0L;
    }

    @Override
    public final Loggable toResponseStatus(byte code) {
        return DataErrorType.Companion.fromCode(code);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
