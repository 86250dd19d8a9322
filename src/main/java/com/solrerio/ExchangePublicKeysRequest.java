/*
 * Runs the public-key exchange step of device authentication: it sends the phone's public key,
 * then takes the device's key from the reply. The request payload is the phone key bytes as given.
 * Parsing needs at least 32 reply bytes, sets the result code to success or invalid response
 * length, and marks the request finished either way. The request and response JSON record both
 * keys as hex for logging.
 */
package com.solrerio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExchangePublicKeysRequest extends AuthenticationOperation {
    public final byte[] phonePublicKey;
    /**
     * Starts as an empty array and is replaced only when a long enough reply is parsed, so it
     * stays empty before that and after a short reply.
     */
    public byte[] devicePublicKey;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    public ExchangePublicKeysRequest(com.solrerio.blesdk.obfuscated.Peripheral peripheral, byte[] phonePublicKey) {
        super(peripheral, com.solrerio.blesdk.obfuscated.AuthCommand.EXCHANGE_PUBLIC_KEYS, com.solrerio.blesdk.obfuscated.RequestId.EXCHANGE_PUBLIC_KEYS, 0, 8, null);
        this.phonePublicKey = phonePublicKey;
        this.devicePublicKey = new byte[0];
    }

    @Override
    public byte[] getRequestData() {
        // Byte order has no effect on put(byte[]), so the result is a same-length copy of the
        // phone key.
        byte[] array = ByteBuffer.allocate(this.phonePublicKey.length).order(ByteOrder.LITTLE_ENDIAN).put(this.phonePublicKey).array();
        Intrinsics.checkExpressionValueIsNotNull(array, "ByteBuffer.allocate(phon\u2026\n                .array()");
        return array;
    }

    public final byte[] getDevicePublicKey() {
        return this.devicePublicKey;
    }

    @Override
    public JSONObject getRequestJson() {
        return JSONObjectExtKt.putLoggable(super.getRequestJson(), com.solrerio.blesdk.obfuscated.JsonKey.PHONE_PUBLIC_KEY, ByteArrayExtensionsKt.toHexString(this.phonePublicKey, ""));
    }

    @Override
    public JSONObject parseResponse(byte[] bArr) {
        JSONObject parseResponse = super.parseResponse(bArr);
        // Only the first 32 bytes are kept; a 40-byte reply gives bytes 0 to 31 as the key, while
        // a 31-byte reply leaves devicePublicKey unchanged.
        if (bArr.length >= 32) {
            this.devicePublicKey = java.util.Arrays.copyOfRange(bArr, 0, 32);
            JSONObjectExtKt.putLoggable(parseResponse, com.solrerio.blesdk.obfuscated.JsonKey.DEVICE_PUBLIC_KEY, ByteArrayExtensionsKt.toHexString(this.devicePublicKey, ""));
            // Only the result code changes; the request id, command result and response status are
            // carried over from the current result.
            setResult(getResult().copy(getResult().getRequestId(), com.solrerio.blesdk.obfuscated.BaseRequest.RequestResult.ResultCode.SUCCESS, getResult().getCommandResult(), getResult().getResponseStatus()));
        } else {
            setResult(getResult().copy(getResult().getRequestId(), com.solrerio.blesdk.obfuscated.BaseRequest.RequestResult.ResultCode.INVALID_RESPONSE_LENGTH, getResult().getCommandResult(), getResult().getResponseStatus()));
        }
        // Finished is set on both branches, so a short reply also ends the request, just with an
        // error code.
        setFinished(true);
        return parseResponse;
    }

    @Override
    public JSONObject getResponseJson() {
        return JSONObjectExtKt.putLoggable(super.getResponseJson(), com.solrerio.blesdk.obfuscated.JsonKey.DEVICE_PUBLIC_KEY, ByteArrayExtensionsKt.toHexString(this.devicePublicKey, ""));
    }
}
