/*
 * Base request whose header bytes come from a DeviceCommandRequest: the request header comes from
 * toRequestBytes and the expected response header from toResponseBytes, both read once at
 * construction. Request and response characteristics are the same transfer state, DC. The request
 * body is empty unless a subclass overrides getRequestData. Status bytes are decoded into
 * ResponseCode values, and retry delays keep the BaseRequest behaviour.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.BleChannel;
import com.solrerio.blesdk.obfuscated.DeviceCommandRequest;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;
import com.solrerio.blesdk.obfuscated.ResponseCode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MeasurementRequest extends BaseRequest {
    public final byte[] emptyBytes;
    public final BleChannel.TransferState finalState;
    public final BleChannel.TransferState initialState;
    public byte[] receiveBytes;
    public final byte[] sendBytes;

    /**
     * i goes to BaseRequest unchanged; operation must not be null.
     */
    public MeasurementRequest(DeviceCommandRequest operation, RequestId requestId, Peripheral peripheral, int i) {
        super(requestId, peripheral, i);
        Intrinsics.checkParameterIsNotNull(operation, "operation");
        this.sendBytes = operation.toRequestBytes();
        this.receiveBytes = operation.toResponseBytes();
        BleChannel.TransferState transferState = BleChannel.TransferState.DC;
        this.initialState = transferState;
        this.finalState = transferState;
        // One zero-length array is made per request and returned on every getRequestData call.
        this.emptyBytes = new byte[0];
    }

    @Override // com.solrerio.BaseRequest
    public byte[] getRequestData() {
        return this.emptyBytes;
    }

    @Override // com.solrerio.BaseRequest
    public final BleChannel.TransferState getResponseCharacteristic() {
        return this.finalState;
    }

    @Override // com.solrerio.BaseRequest
    public final BleChannel.TransferState getRequestCharacteristic() {
        return this.initialState;
    }

    @Override // com.solrerio.BaseRequest
    public final byte[] getResponseHeader() {
        return this.receiveBytes;
    }

    @Override // com.solrerio.BaseRequest
    public final byte[] getRequestHeader() {
        return this.sendBytes;
    }

    @Override // com.solrerio.BaseRequest
    public final long getRetryDelay(CharacteristicChangedNotification notification) {
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        return super.getRetryDelay(notification);
    }

    @Override // com.solrerio.BaseRequest
    public final Loggable toResponseStatus(byte b) {
        // Status byte decoding is left entirely to ResponseCode.Companion.fromByte.
        return ResponseCode.Companion.fromByte(b);
    }

    /**
     * Applies a default for i: when bit 8 of defaultsMask is set, i is ignored and 3 is used, so
     * mask 8 with i 0 gives 3, while mask 0 with i 5 keeps 5.
     */
    public MeasurementRequest(DeviceCommandRequest operation, RequestId requestId, Peripheral peripheral, int i, int defaultsMask, DefaultConstructorMarker marker) {
        this(operation, requestId, peripheral, (defaultsMask & 8) != 0 ? 3 : i);
    }
}
