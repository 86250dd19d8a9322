/*
 * Builds the fixed 3-byte request and response headers for a file-handle based peripheral
 * operation and sends both directions over the FTC transfer state. The request header is final,
 * but the response header can be swapped later through setResponseHeader. Logging adds the file
 * handle as hex to the base request JSON, and each response status byte is mapped through the
 * result code table.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleChannel;
import com.solrerio.blesdk.obfuscated.BleChannel.TransferState;
import com.solrerio.blesdk.obfuscated.BleDataField;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.json.JSONObject;

public abstract class PeripheralOperation extends BaseRequest {
    public final byte[] requestHeader;
    public final BleChannel.TransferState requestType;
    public byte[] responseHeader;
    public final BleChannel.TransferState responseType;
    public final short fileHandle;

    public PeripheralOperation(com.solrerio.blesdk.obfuscated.LegacySegmentType operationCode, short fileHandle,
                               com.solrerio.blesdk.obfuscated.RequestId requestId,
                               com.solrerio.blesdk.obfuscated.Peripheral peripheral, int timeout) {
        super(requestId, peripheral, timeout);
        this.fileHandle = fileHandle;
        // 1 opcode byte followed by the little-endian file handle
        byte[] allocate = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN).put(operationCode.getRequestOpcode()).putShort(this.fileHandle).array();
        this.requestHeader = allocate;
        // The expected response header has the same layout but uses the response opcode; for
        // handle 0x0102 both headers end in bytes 0x02, 0x01.
        byte[] allocate2 = ByteBuffer.allocate(3).order(ByteOrder.LITTLE_ENDIAN).put(operationCode.getResponseOpcode()).putShort(this.fileHandle).array();
        this.responseHeader = allocate2;
        // Request and response share the one FTC value, so both getters below always return the
        // same characteristic.
        TransferState ftc = TransferState.FTC;
        this.requestType = ftc;
        this.responseType = ftc;
    }

    @Override
    public final TransferState getRequestCharacteristic() {
        return this.requestType;
    }

    @Override
    public final TransferState getResponseCharacteristic() {
        return this.responseType;
    }

    @Override
    public byte[] getRequestHeader() {
        return this.requestHeader;
    }

    @Override
    public byte[] getResponseHeader() {
        return this.responseHeader;
    }

    public final short getFileHandle() {
        return this.fileHandle;
    }

    @Override
    public JSONObject getRequestJson() {
        // Adds the handle as hex text under FILE_HANDLE on top of whatever fields the base request
        // already logs.
        return JsonObjectExtKt.putLoggable(super.getRequestJson(), BleDataField.FILE_HANDLE, NumberConversionsKt.shortToHexString(this.fileHandle));
    }

    @Override
    public final Loggable toResponseStatus(byte value) {
        // Status bytes are translated only by the result code table, so subclasses cannot override
        // this mapping.
        return com.solrerio.blesdk.obfuscated.ResultCodeTable.Companion.fromByte(value);
    }

    /**
     * Keeps the given array itself as the header that getResponseHeader returns.
     */
    public void setResponseHeader(byte[] bArr) {
        this.responseHeader = bArr;
    }
}
