/*
 * An authentication request that sends the chosen key type together with both sides' random
 * numbers to a peripheral. getRequestData lays them out as the payload, while getRequestJson logs
 * the key type's name and a checksum of the random bytes instead of the bytes themselves.
 */
package com.solrerio;

import com.solrerio.blesdk.obfuscated.AuthCommand;
import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.CrcCalculator;
import com.solrerio.blesdk.obfuscated.CryptoKeyType;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SendRandomNumbersCommand extends AuthenticationOperation {
    /**
     * Stored as the reference passed in; getRequestData reads it each time the payload is built.
     */
    public final byte[] bothSidesRandomNumbers;
    public final CryptoKeyType keyType;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        new Companion((DefaultConstructorMarker) null);
    }

    public SendRandomNumbersCommand(Peripheral peripheral, CryptoKeyType cryptoKeyType, byte[] bothSidesRandomNumbers) {
        super(peripheral, AuthCommand.SEND_BOTH_SIDES_RANDOM_NUMBERS, RequestId.SEND_BOTH_SIDES_RANDOM_NUMBERS, 0, 8, null);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        Intrinsics.checkParameterIsNotNull(cryptoKeyType, "keyType");
        Intrinsics.checkParameterIsNotNull(bothSidesRandomNumbers, "bothSidesRandomNumbers");
        this.keyType = cryptoKeyType;
        this.bothSidesRandomNumbers = bothSidesRandomNumbers;
    }

    @Override
    public byte[] getRequestData() {
        // The payload is one key-type byte followed by the random bytes, so its length is the
        // random array's length plus one; for 16 random bytes it is 17, with the key type at index
        // 0. Little-endian order has no effect here because only single bytes and a byte array are
        // put.
        byte[] array = ByteBuffer.allocate((this.bothSidesRandomNumbers.length + 1) ).order(ByteOrder.LITTLE_ENDIAN)
                .put(this.keyType.getValue())
                .put(this.bothSidesRandomNumbers)
                .array();
        Intrinsics.checkExpressionValueIsNotNull(array, "ByteBuffer.allocate(KEY_\u2026\n                .array()");
        return array;
	}

    @Override
    public JSONObject getRequestJson() {
        JSONObject json = JsonObjectExtKt.putLoggable(super.getRequestJson(), BleDataField.AUTHENTICATION_KEY_TYPE, this.keyType.getLogName());
        // Logs the key type name and a CRC32 of the random numbers, alongside the base request
        // fields.
        return JsonObjectExtKt.putLoggable(json, BleDataField.BOTH_SIDES_RANDOM_NUMBERS, CrcCalculator.instance.computeChecksum(this.bothSidesRandomNumbers, CrcCalculator.CrcType.CRC32));
	}
}
