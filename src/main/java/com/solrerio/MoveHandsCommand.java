/*
 * Builds the MOVE_HANDS device request whose payload is a type code, a config count and the bytes
 * of every HandMovingConfig, and reports the same data as loggable JSON. Encoder flattens the
 * config array at 5 bytes per config, and getRequestData puts the two header bytes in front of it.
 */
package com.solrerio;

import com.solrerio.blesdk.device.data.calibration.HandMovingConfig;
import com.solrerio.blesdk.device.data.calibration.HandMovingType;
import com.solrerio.blesdk.obfuscated.BleDataField;
import com.solrerio.blesdk.obfuscated.DeviceCommandRequest;
import com.solrerio.blesdk.obfuscated.Peripheral;
import com.solrerio.blesdk.obfuscated.RequestId;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class MoveHandsCommand extends MeasurementRequest {
    public static final Encoder ENCODER = new Encoder(null);
    public final HandMovingType handMovingType;
    public final HandMovingConfig[] handMovingConfigs;

    public static final class Encoder {
        public Encoder() {
        }

        public static final byte[] encodeConfigs(Encoder encoder, HandMovingConfig[] handMovingConfigArr) {
            return encoder.encode(handMovingConfigArr);
        }

        public final byte[] encode(HandMovingConfig[] handMovingConfigArr) {
            // Assumes each config encodes to exactly 5 bytes: longer output overflows the buffer,
            // shorter output leaves zero bytes at the end. An empty array gives an empty result.
            ByteBuffer allocate = ByteBuffer.allocate(handMovingConfigArr.length * 5);
            for (HandMovingConfig config : handMovingConfigArr) {
                allocate.put(config.toByteArray());
            }
            byte[] array = allocate.array();
            Intrinsics.checkExpressionValueIsNotNull(array, "array.array()");
            return array;
        }

        public Encoder(ConstructorMarker marker) {
            this();
        }
    }

    public MoveHandsCommand(Peripheral peripheral, HandMovingType handMovingType, HandMovingConfig[] handMovingConfigArr) {
        // Java requires the super call first, so the null checks below run only after the base
        // request is built.
        super(DeviceCommandRequest.MOVE_HANDS, RequestId.MOVE_HANDS, peripheral, 0, 8, null);
        Intrinsics.checkParameterIsNotNull(peripheral, "peripheral");
        Intrinsics.checkParameterIsNotNull(handMovingType, "handMovingType");
        Intrinsics.checkParameterIsNotNull(handMovingConfigArr, "handMovingConfigs");
        this.handMovingType = handMovingType;
        this.handMovingConfigs = handMovingConfigArr;
        // The request is marked as waiting for a device response.
        setResponseExpected(true);
    }

    @Override
    public byte[] getRequestData() {
        // Layout: one type byte, one count byte, then 5 bytes per config; for 3 configs that is 2
        // + 15 = 17 bytes.
        ByteBuffer order = ByteBuffer.allocate(this.handMovingConfigs.length * 5 + 2).order(ByteOrder.LITTLE_ENDIAN);
        // The config count is stored in a single byte.
        byte[] array = order.put(this.handMovingType.getCode()).put((byte) this.handMovingConfigs.length).put(Encoder.encodeConfigs(ENCODER, this.handMovingConfigs)).array();
        Intrinsics.checkExpressionValueIsNotNull(array, "ByteBuffer.allocate(HEAD\u2026\n                .array()");
        return array;
    }

    @Override
    public JSONObject getRequestJson() {
        // Adds the moving type's log name and the config array as JSON to the base request JSON.
        return JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(super.getRequestJson(), BleDataField.MOVING_TYPE, this.handMovingType.getLogName()), BleDataField.HAND_CONFIGS, JsonArrayConverter.toJsonArray(this.handMovingConfigs));
    }
}
