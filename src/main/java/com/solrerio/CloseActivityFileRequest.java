/*
 * A legacy close-current-activity-file request for a peripheral. The constructor builds a fixed
 * 11-byte request header and a 4-byte response header, both keyed by the same handle, and sends
 * and receives on the FTC transfer state. It then waits for a notification on FTD. When that
 * notification arrives, handleNotification decrypts the payload if the request is active, flags an
 * empty payload as a response error and marks the request finished. Response status bytes are
 * translated through ResultCodeTable.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleChannel;
import com.solrerio.blesdk.obfuscated.LegacySegmentType;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;
import com.solrerio.blesdk.obfuscated.ResultCodeTable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CloseActivityFileRequest extends BaseRequest {
    /**
     * Returned as the response header. It starts as the 4-byte layout built in the constructor.
     */
    public byte[] closeRequestBytes;
    public boolean completed;
    /**
     * Notifications are matched against this state, and it is also passed to the decryptor, so
     * both steps must agree on it.
     */
    public BleChannel.TransferState expectedFormat;
    public final byte[] openRequestBytes;
    public final BleChannel.TransferState sendFormat;
    public final BleChannel.TransferState receiveFormat;

    public CloseActivityFileRequest(short s, Peripheral peripheral, int i) {
        super(RequestId.LEGACY_CLOSE_CURRENT_ACTIVITY_FILE, peripheral, i);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        BleChannel.TransferState transferState = BleChannel.TransferState.FTC;
        this.sendFormat = transferState;
        this.receiveFormat = transferState;
        // Little-endian, 1 + 2 + 4 + 4 = 11 bytes: the request code byte, the handle s, then the
        // ints 0 and 1. For example, s = 0x0102 is written as the bytes 02 01.
        byte[] array = ByteBuffer.allocate(11).order(ByteOrder.LITTLE_ENDIAN).put(LegacySegmentType.LEGACY_GET_FILE.getRequestCode()).putShort(s).putInt(0).putInt(1).array();
        Intrinsics.checkExpressionValueIsNotNull((Object) array, "ByteBuffer.allocate(11)\n\u2026ILE)\n            .array()");
        this.openRequestBytes = array;
        // 1 + 1 + 2 = 4 bytes: the response code byte, a zero byte, then the same handle s in
        // little-endian order.
        byte[] array2 = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).put(LegacySegmentType.LEGACY_GET_FILE.getResponseCode()).put((byte) 0).putShort(s).array();
        Intrinsics.checkExpressionValueIsNotNull((Object) array2, "ByteBuffer.allocate(4)\n \u2026dle)\n            .array()");
        this.closeRequestBytes = array2;
        // Replies are expected on FTD, even though both headers use FTC.
        this.expectedFormat = BleChannel.TransferState.FTD;
    }

    @Override
    public JSONObject parseResponse(byte[] bArr) {
        Intrinsics.checkParameterIsNotNull(bArr, "responseData");
        JSONObject jSONObject = new JSONObject();
        // The payload is not read and an empty JSON object is returned; the finished flag follows
        // only whether the current result code differs from SUCCESS.
        setFinished(getResult().getResultCode() != BaseRequest.RequestResult.ResultCode.SUCCESS);
        return jSONObject;
    }

    @Override
    public Loggable toResponseStatus(byte b) {
        return ResultCodeTable.Companion.fromByte(b);
    }

    @Override
    public BleChannel.TransferState getRequestCharacteristic() {
        return this.sendFormat;
    }

    @Override
    public BleChannel.TransferState getResponseCharacteristic() {
        return this.receiveFormat;
    }

    public boolean isCompleted() {
        return this.completed;
    }

    @Override
    public byte[] getRequestHeader() {
        return this.openRequestBytes;
    }

    @Override
    public byte[] getResponseHeader() {
        return this.closeRequestBytes;
    }

    @Override
    public boolean isExpectedNotification(CharacteristicChangedNotification characteristicChangedNotification) {
        Intrinsics.checkParameterIsNotNull(characteristicChangedNotification, "characteristicChangeNotification");
        // Only notifications whose transfer state equals expectedFormat are handed to
        // handleNotification.
        return characteristicChangedNotification.getTransferState() == this.expectedFormat;
    }

    @Override
    public void handleNotification(CharacteristicChangedNotification characteristicChangedNotification) {
        byte[] bArr;
        Intrinsics.checkParameterIsNotNull(characteristicChangedNotification, "characteristicChangedNotification");
        // While active, the payload is decrypted using the peripheral's MAC address and
        // expectedFormat; otherwise the raw bytes are used as they are.
        if (isActive()) {
            bArr = AesCtrCipher.INSTANCE.decrypt(getPeripheral().getMacAddress(), this.expectedFormat, characteristicChangedNotification.getData());
        } else {
            bArr = characteristicChangedNotification.getData();
        }
        // An empty payload rewrites the result as RESPONSE_ERROR, keeping its request id, command
        // result and response status. In every case the request then finishes.
        if (bArr.length == 0) {
            setResult(getResult().copy(getResult().getRequestId(), BaseRequest.RequestResult.ResultCode.RESPONSE_ERROR, getResult().getCommandResult(), getResult().getResponseStatus()));
        }
        setFinished(true);
    }

    public CloseActivityFileRequest(short s, Peripheral peripheral, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Kotlin default-argument bridge. When bit value 4 is set in mask i2, the third argument
        // is replaced by 3; for example, i2 = 4 gives this(s, peripheral, 3) whatever i was.
        this(s, peripheral, (i2 & 4) != 0 ? 3 : i);
    }
}
