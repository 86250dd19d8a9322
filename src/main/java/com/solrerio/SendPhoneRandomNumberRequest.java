package com.solrerio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

import com.solrerio.blesdk.obfuscated.AuthCommand;
import com.solrerio.blesdk.obfuscated.BaseRequest;
import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.CryptoKeyType;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SendPhoneRandomNumberRequest extends AuthenticationOperation {
    public final CryptoKeyType keyType;
    public final byte[] phoneRandomNumber;
    /**
     * The array is empty until parseResponse accepts a reply, so readers get a zero-length array
     * before then or after a failed reply.
     */
    public byte[] deviceRandomNumber;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public SendPhoneRandomNumberRequest(Peripheral peripheral, CryptoKeyType cryptoKeyType, byte[] bArr) {
        super(peripheral, AuthCommand.SEND_PHONE_RANDOM_NUMBER, RequestId.SEND_PHONE_RANDOM_NUMBER, 0, 8, null);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        Intrinsics.checkParameterIsNotNull(cryptoKeyType, "keyType");
        Intrinsics.checkParameterIsNotNull(bArr, "randomNumber");
        this.keyType = cryptoKeyType;
        this.phoneRandomNumber = bArr;
        this.deviceRandomNumber = new byte[0];
    }

    @Override
    public byte[] getRequestData() {
        // One byte for the key type code plus the phone's number: a 16-byte number gives a 17-byte
        // request with the code first.
        ByteBuffer order = ByteBuffer.allocate(this.phoneRandomNumber.length + 1).order(ByteOrder.LITTLE_ENDIAN);
        byte[] array = order.put(this.keyType.getCode()).put(this.phoneRandomNumber).array();
        Intrinsics.checkExpressionValueIsNotNull((Object) array, "ByteBuffer.allocate(1 + \u2026\n                .array()");
        return array;
    }

    public final byte[] getDeviceRandomNumber() {
        return this.deviceRandomNumber;
    }

    @Override
    public JSONObject getRequestJson() {
        return JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(super.getRequestJson(), BleDataField.AUTHENTICATION_KEY_TYPE, this.keyType.getLogName()), BleDataField.PHONE_RANDOM_NUMBER, ByteArrayExtensionsKt.toHexString(this.phoneRandomNumber, ""));
    }

    @Override
    public JSONObject parseResponse(byte[] bArr) {
        Intrinsics.checkParameterIsNotNull(bArr, "responseData");
        JSONObject parseResponse = super.parseResponse(bArr);
        // A valid reply needs at least 17 bytes: the echoed key type code at index 0 and the
        // device's 16-byte random number at indexes 1 to 16. Any bytes after index 16 are ignored.
        if (bArr.length >= 17) {
            // If the reply names a different key type, the result is marked
            // WRONG_AUTHENTICATION_KEY_TYPE and the device number is left unchanged.
            if (this.keyType.getCode() == bArr[0]) {
                this.deviceRandomNumber = java.util.Arrays.copyOfRange(bArr, 1, 17);
                JsonObjectExtKt.putLoggable(parseResponse, BleDataField.BOTH_SIDES_RANDOM_NUMBERS, ByteArrayExtensionsKt.toHexString(this.deviceRandomNumber, ""));
                // Each outcome copies the current result, keeping its request id, command result
                // and response status, and replaces only the result code.
                setResult(getResult().copy(getResult().getRequestId(), BaseRequest.RequestResult.ResultCode.SUCCESS, getResult().getCommandResult(), getResult().getResponseStatus()));
            } else {
                setResult(getResult().copy(getResult().getRequestId(), BaseRequest.RequestResult.ResultCode.WRONG_AUTHENTICATION_KEY_TYPE, getResult().getCommandResult(), getResult().getResponseStatus()));
            }
        } else {
            setResult(getResult().copy(getResult().getRequestId(), BaseRequest.RequestResult.ResultCode.INVALID_RESPONSE_LENGTH, getResult().getCommandResult(), getResult().getResponseStatus()));
        }
        // The request is marked finished on every path, including both failure codes, so finished
        // alone does not mean success.
        setFinished(true);
        return parseResponse;
    }

    @Override
    public JSONObject getResponseJson() {
        return JsonObjectExtKt.putLoggable(super.getResponseJson(), BleDataField.BOTH_SIDES_RANDOM_NUMBERS, ByteArrayExtensionsKt.toHexString(this.deviceRandomNumber, ""));
    }
}
