/*
 * Defines each device command as a request frame plus the reply frame expected for it, both laid
 * out as a type byte, a group byte and a payload. Most constants go through the defaulting
 * constructor, whose mask picks which reply parts are copied from the request or defaulted.
 * GET_HEARTBEAT_STATISTIC alone passes all six parts directly. The nested enums only hold the byte
 * codes and payload arrays that the constants draw from. toRequestBytes and toResponseBytes build
 * fresh arrays from the stored fields on each call.
 */
package com.solrerio.blesdk.obfuscated;

import java.nio.ByteBuffer;
import kotlin.jvm.internal.Intrinsics;

public enum DeviceCommandRequest {
    /**
     * Mask 60 sets bits 4, 8, 16 and 32: empty request payload, reply type RESPONSE, reply group
     * same as the request, empty reply payload; so the request bytes are {1, 10} and the reply
     * bytes {3, 10}.
     */
    GET_CONNECTION_PARAMETERS(CommandType.GET, CommandGroup.CURRENT_CONNECTION_PARAMETERS, (byte[]) null, (CommandType) null, (CommandGroup) null, (byte[]) null, 60, (kotlin.jvm.internal.DefaultConstructorMarker) null),
    /**
     * Mask 44 leaves bit 16 clear, so the reply group is the explicit
     * CURRENT_CONNECTION_PARAMETERS rather than the request group; with both payloads empty, the
     * request is {2, 9} and the reply {3, 10}.
     */
    REQUEST_CONNECTION_PRIORITY(CommandType.SET, CommandGroup.CONNECTION_PARAMETERS_REQUEST, (byte[]) null, (CommandType) null, CommandGroup.CURRENT_CONNECTION_PARAMETERS, (byte[]) null, 44, (kotlin.jvm.internal.DefaultConstructorMarker) null),
    /**
     * Mask 56 (bits 8, 16 and 32) keeps the given request payload and empties only the reply
     * payload: the request is the three bytes {2, (byte) 241, 5} and the reply {3, (byte) 241}.
     */
    PLAY_ANIMATION(CommandType.SET, CommandGroup.DIAGNOSTIC_FUNCTIONS, PayloadData.PAIR_ANIMATION.getData(), (CommandType) null, (CommandGroup) null, (byte[]) null, 56, (kotlin.jvm.internal.DefaultConstructorMarker) null),
    /**
     * Mask 24 (bits 8 and 16) keeps both given payloads, so the reply repeats the request's
     * payload byte after RESPONSE and the same group.
     */
    GET_OPTIMAL_PAYLOAD(CommandType.GET, CommandGroup.DIAGNOSTIC_FUNCTIONS, PayloadData.OPTIMAL_PAYLOAD.getData(), (CommandType) null, (CommandGroup) null, PayloadData.OPTIMAL_PAYLOAD.getData(), 24, (kotlin.jvm.internal.DefaultConstructorMarker) null),
    BLE_TROUBLESHOOT(CommandType.GET, CommandGroup.DIAGNOSTIC_FUNCTIONS, PayloadData.BLE_TROUBLESHOOT.getData(), (CommandType) null, (CommandGroup) null, PayloadData.BLE_TROUBLESHOOT.getData(), 24, (kotlin.jvm.internal.DefaultConstructorMarker) null),
    REQUEST_HANDS(CommandType.SET, CommandGroup.CALIBRATION_SETTING, HandsData.REQUEST_HANDS.getData(), (CommandType) null, (CommandGroup) null, (byte[]) null, 56, (kotlin.jvm.internal.DefaultConstructorMarker) null),
    RELEASE_HANDS(CommandType.SET, CommandGroup.CALIBRATION_SETTING, HandsData.RELEASE_HANDS.getData(), (CommandType) null, (CommandGroup) null, (byte[]) null, 56, (kotlin.jvm.internal.DefaultConstructorMarker) null),
    MOVE_HANDS(CommandType.SET, CommandGroup.CALIBRATION_SETTING, HandsData.MOVE_HANDS.getData(), (CommandType) null, (CommandGroup) null, (byte[]) null, 56, (kotlin.jvm.internal.DefaultConstructorMarker) null),
    /**
     * Uses the HARDWARE_TEST group, while the other hands commands use CALIBRATION_SETTING.
     */
    SET_CALIBRATION_POSITION(CommandType.SET, CommandGroup.HARDWARE_TEST, HandsData.SET_CALIBRATION_POSITION.getData(), (CommandType) null, (CommandGroup) null, (byte[]) null, 56, (kotlin.jvm.internal.DefaultConstructorMarker) null),
    GET_CURRENT_WORKOUT_SESSION(CommandType.GET, CommandGroup.WORKOUT_SESSION_PRIMARY_ID, WorkoutData.WORKOUT_SESSION_CONTROL.getData(), (CommandType) null, (CommandGroup) null, WorkoutData.WORKOUT_SESSION_CONTROL.getData(), 24, (kotlin.jvm.internal.DefaultConstructorMarker) null),
    STOP_CURRENT_WORKOUT_SESSION(CommandType.SET, CommandGroup.WORKOUT_SESSION_PRIMARY_ID, WorkoutData.WORKOUT_SESSION_CONTROL.getData(), (CommandType) null, (CommandGroup) null, (byte[]) null, 56, (kotlin.jvm.internal.DefaultConstructorMarker) null),
    /**
     * The only constant built with the six-argument constructor directly; it spells out the same
     * values that mask 24 would give.
     */
    GET_HEARTBEAT_STATISTIC(CommandType.GET, CommandGroup.DIAGNOSTIC_FUNCTIONS, PayloadData.HEARTBEAT_STATISTIC.getData(), CommandType.RESPONSE, CommandGroup.DIAGNOSTIC_FUNCTIONS, PayloadData.HEARTBEAT_STATISTIC.getData()),
    /**
     * GET and SET heartbeat interval send the same payload and differ only in the type byte, 1 or
     * 2.
     */
    GET_HEARTBEAT_INTERVAL(CommandType.GET, CommandGroup.STREAMING_CONFIG, StreamingData.HEARTBEAT_INTERVAL.getData(), (CommandType) null, (CommandGroup) null, (byte[]) null, 56, (kotlin.jvm.internal.DefaultConstructorMarker) null),
    SET_HEARTBEAT_INTERVAL(CommandType.SET, CommandGroup.STREAMING_CONFIG, StreamingData.HEARTBEAT_INTERVAL.getData(), (CommandType) null, (CommandGroup) null, (byte[]) null, 56, (kotlin.jvm.internal.DefaultConstructorMarker) null),
    REQUEST_DISCOVER_SERVICE(CommandType.SET, CommandGroup.ADVANCE_BLE_REQUEST, GeneralCommandData.REQUEST_DISCOVER_SERVICE.getData(), (CommandType) null, (CommandGroup) null, (byte[]) null, 56, (kotlin.jvm.internal.DefaultConstructorMarker) null),
    CLEAN_UP_DEVICE(CommandType.SET, CommandGroup.DIAGNOSTIC_FUNCTIONS, GeneralCommandData.CLEAN_UP_DEVICE.getData(), (CommandType) null, (CommandGroup) null, (byte[]) null, 56, (kotlin.jvm.internal.DefaultConstructorMarker) null),
    /**
     * Expects a reply payload from LEGACY_OTA_ENTER_RESPONSE rather than a repeat of the request
     * payload.
     */
    LEGACY_OTA_ENTER(CommandType.SET, CommandGroup.DIAGNOSTIC_FUNCTIONS, LegacyOtaData.LEGACY_OTA_ENTER.getData(), (CommandType) null, (CommandGroup) null, LegacyOtaData.LEGACY_OTA_ENTER_RESPONSE.getData(), 24, (kotlin.jvm.internal.DefaultConstructorMarker) null),
    LEGACY_OTA_RESET(CommandType.SET, CommandGroup.DIAGNOSTIC_FUNCTIONS, LegacyOtaData.LEGACY_OTA_RESET.getData(), (CommandType) null, (CommandGroup) null, (byte[]) null, 56, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    
    public final CommandGroup requestGroup;
    public final byte[] requestPayload;
    public final CommandType requestType;
    public final CommandGroup responseGroup;
    public final byte[] responsePayload;
    public final CommandType responseType;

    /**
     * The byte cast narrows group codes above 127, so DIAGNOSTIC_FUNCTIONS and HARDWARE_TEST hold
     * -15 and -14 as signed bytes but go out as the same eight bits.
     */
    public enum CommandGroup {
        WORKOUT_SESSION_PRIMARY_ID((byte) 3),
        CONNECTION_PARAMETERS_REQUEST((byte) 9),
        CURRENT_CONNECTION_PARAMETERS((byte) 10),
        STREAMING_CONFIG((byte) 12),
        CALIBRATION_SETTING((byte) 21),
        ADVANCE_BLE_REQUEST((byte) 23),
        DIAGNOSTIC_FUNCTIONS((byte) 241),
        HARDWARE_TEST((byte) 242);
        
        public final byte code;

        CommandGroup(byte code) {
            this.code = code;
        }

        public final byte getCode() {
            return this.code;
        }
    }

    /**
     * Same three codes as the authentication message types; RESPONSE is the default reply type.
     */
    public enum CommandType {
        GET((byte) 1),
        SET((byte) 2),
        RESPONSE((byte) 3);
        
        public final byte code;

        CommandType(byte code) {
            this.code = code;
        }

        public final byte getCode() {
            return this.code;
        }
    }

    /**
     * Each payload array is created once per constant, and getData returns that same array with no
     * copy.
     */
    public enum GeneralCommandData {
        REQUEST_DISCOVER_SERVICE(new byte[]{1}),
        CLEAN_UP_DEVICE(new byte[]{35, 0, 1, 0, 0, 0});
        
        public final byte[] data;

        GeneralCommandData(byte[] data) {
            this.data = data;
        }

        public final byte[] getData() {
            return this.data;
        }
    }

    public enum HandsData {
        REQUEST_HANDS(new byte[]{1}),
        RELEASE_HANDS(new byte[]{2}),
        MOVE_HANDS(new byte[]{3}),
        SET_CALIBRATION_POSITION(new byte[]{14});
        
        public final byte[] data;

        HandsData(byte[] data) {
            this.data = data;
        }

        public final byte[] getData() {
            return this.data;
        }
    }

    public enum LegacyOtaData {
        LEGACY_OTA_ENTER(new byte[]{8}),
        LEGACY_OTA_ENTER_RESPONSE(new byte[]{9}),
        LEGACY_OTA_RESET(new byte[]{10});
        
        public final byte[] data;

        LegacyOtaData(byte[] data) {
            this.data = data;
        }

        public final byte[] getData() {
            return this.data;
        }
    }

    public enum PayloadData {
        PAIR_ANIMATION(new byte[]{5}),
        OPTIMAL_PAYLOAD(new byte[]{40}),
        HEARTBEAT_STATISTIC(new byte[]{41}),
        BLE_TROUBLESHOOT(new byte[]{83});
        
        public final byte[] data;

        PayloadData(byte[] data) {
            this.data = data;
        }

        public final byte[] getData() {
            return this.data;
        }
    }

    public enum StreamingData {
        /**
         * (byte) 240 is stored as -16; the eight bits sent are unchanged.
         */
        HEARTBEAT_INTERVAL(new byte[]{(byte) 240});
        
        public final byte[] data;

        StreamingData(byte[] data) {
            this.data = data;
        }

        public final byte[] getData() {
            return this.data;
        }
    }

    public enum WorkoutData {
        WORKOUT_SESSION_CONTROL(new byte[]{2});
        
        public final byte[] data;

        WorkoutData(byte[] data) {
            this.data = data;
        }

        public final byte[] getData() {
            return this.data;
        }
    }

    DeviceCommandRequest(CommandType requestType, CommandGroup requestGroup, byte[] requestPayload, CommandType responseType, CommandGroup responseGroup, byte[] responsePayload) {
        this.requestType = requestType;
        this.requestGroup = requestGroup;
        this.requestPayload = requestPayload;
        this.responseType = responseType;
        this.responseGroup = responseGroup;
        this.responsePayload = responsePayload;
    }

    /**
     * Allocates exactly two bytes plus the payload length and fills them in order, so array()
     * returns a full array with no unused tail; an empty payload gives just the two header bytes.
     */
    public final byte[] toRequestBytes() {
        byte[] array = ByteBuffer.allocate(this.requestPayload.length + 2).put(this.requestType.getCode()).put(this.requestGroup.getCode()).put(this.requestPayload).array();
        Intrinsics.checkExpressionValueIsNotNull((Object) array, "ByteBuffer.allocate(2 + \u2026\n                .array()");
        return array;
    }

    /**
     * Reads the reply fields the same way; for GET_OPTIMAL_PAYLOAD this gives {3, (byte) 241, 40}.
     */
    public final byte[] toResponseBytes() {
        byte[] array = ByteBuffer.allocate(this.responsePayload.length + 2).put(this.responseType.getCode()).put(this.responseGroup.getCode()).put(this.responsePayload).array();
        Intrinsics.checkExpressionValueIsNotNull((Object) array, "ByteBuffer.allocate(2 + \u2026\n                .array()");
        return array;
    }

    // Bits of mask mark the arguments to replace with defaults: 4 = request payload, 8 = response type,
    // 16 = response group, 32 = response payload.
    DeviceCommandRequest(CommandType requestType, CommandGroup requestGroup, byte[] requestPayload, CommandType responseType, CommandGroup responseGroup, byte[] responsePayload, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Defaulted payloads are fresh empty arrays, so the frames built from them hold only the
        // two header bytes. A defaulted reply group copies the request group and ignores the
        // argument, which the constants pass as null.
        this(requestType, requestGroup, (mask & 4) != 0 ? new byte[0] : requestPayload, (mask & 8) != 0 ? CommandType.RESPONSE : responseType, (mask & 16) != 0 ? requestGroup : responseGroup, (mask & 32) != 0 ? new byte[0] : responsePayload);
    }
}
