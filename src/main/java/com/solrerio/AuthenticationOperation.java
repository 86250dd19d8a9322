/*
 * Base for authentication requests to a BLE peripheral. The command supplies both the request
 * header and the expected response header, and both directions use the AUTHENTICATION transfer
 * channel. Subclasses inherit this fixed routing and the decoding of a reply's status byte into an
 * authentication result code.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.AuthCommand;
import com.solrerio.blesdk.obfuscated.AuthResultCode;
import com.solrerio.blesdk.obfuscated.BleChannel;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AuthenticationOperation extends BaseRequest {
    public final byte[] payload;
    public byte[] extraPayload;
    public final BleChannel.TransferState characteristicType;
    public final BleChannel.TransferState responseCharacteristicType;

    public AuthenticationOperation(Peripheral peripheral, AuthCommand command, RequestId requestId, int retry) {
        super(requestId, peripheral, retry);
        // Both headers are computed once, at construction; the request header is final, while the
        // response header field can still be reassigned.
        this.payload = command.toRequestBytes();
        this.extraPayload = command.toResponseBytes();
        this.characteristicType = BleChannel.TransferState.AUTHENTICATION;
        this.responseCharacteristicType = BleChannel.TransferState.AUTHENTICATION;
    }

    // Retry count defaults to 3 when bit 8 of the mask is set.
    public AuthenticationOperation(Peripheral peripheral, AuthCommand command, RequestId requestId, int retry, int mask, DefaultConstructorMarker marker) {
        this(peripheral, command, requestId, (mask & 8) != 0 ? 3 : retry);
    }

    @Override
    public final BleChannel.TransferState getRequestCharacteristic() {
        return this.characteristicType;
    }

    @Override
    public final BleChannel.TransferState getResponseCharacteristic() {
        return this.responseCharacteristicType;
    }

    @Override
    public final byte[] getRequestHeader() {
        return this.payload;
    }

    @Override
    public final byte[] getResponseHeader() {
        return this.extraPayload;
    }

    @Override
    public final Loggable toResponseStatus(byte b) {
        // The status byte from a reply is resolved through AuthResultCode's companion lookup
        // instead of a generic status type.
        return AuthResultCode.Companion.fromCode(b);
    }

    @Override
    public final long getRetryDelay(CharacteristicChangedNotification notification) {
        // Passes the base delay through unchanged; the override only makes the method final here.
        return super.getRetryDelay(notification);
    }
}
