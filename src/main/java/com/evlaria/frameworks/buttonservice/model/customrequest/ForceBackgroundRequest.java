/*
 * Builds the fixed-size binary command that asks a device to switch to a given background transfer
 * type, and carries that type across Android Parcels. The type lives in one mutable field, and
 * getCustomCommand turns it into 12 little-endian bytes. Each command takes a fresh sequence
 * number from a counter kept in a static field that every instance shares. Parcel round trips
 * store the type as its enum ordinal, so the writer and the Parcel constructor must agree on the
 * enum order.
 */
package com.evlaria.frameworks.buttonservice.model.customrequest;

import android.os.Parcel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.Gson;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import kotlin.jvm.internal.Intrinsics;

public final class ForceBackgroundRequest extends CustomRequest {
    /**
     * Reads and writes the static requestId below; the companion keeps no state of its own.
     */
    public static final ForceBackgroundRequest.Companion Companion = new ForceBackgroundRequest.Companion(null);
    /**
     * Shared by all instances and starts at 0; each getCustomCommand call advances it through
     * Companion.getRequestId.
     */
    public static byte requestId;
    public BackgroundRequestType backgroundRequestType;

    /**
     * Reads one int and uses it as an index into the enum values, so an index outside 0..17 throws
     * ArrayIndexOutOfBoundsException.
     */
    public ForceBackgroundRequest(Parcel parcel) {
        this.backgroundRequestType = BackgroundRequestType.values()[parcel.readInt()];
    }

    public ForceBackgroundRequest(BackgroundRequestType backgroundRequestType) {
        super();
        // Fails fast on null, so the switch in getCustomCommand never sees a null type.
        Intrinsics.checkParameterIsNotNull(backgroundRequestType, "backgroundRequestType");
        this.backgroundRequestType = backgroundRequestType;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the Parcelable contents mask is 0.
        return 0;
    }

    public final BackgroundRequestType getBackgroundRequestType() {
        return this.backgroundRequestType;
    }

    @Override  // com.evlaria.frameworks.buttonservice.model.customrequest.CustomRequest
    public byte[] getCustomCommand() {
        // Little-endian command: fixed header, rolling request id, then a flag and a code per request type.
        ByteBuffer buffer = ByteBuffer.allocate(12);
        // Twelve bytes is exactly seven fixed bytes, the id, the byte 3, a flag and a two-byte
        // code. A fresh ByteBuffer is zero-filled, so any byte left unwritten stays 0. Byte order
        // only affects the putShort calls below.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(((byte)2));
        buffer.put(((byte)0xF1));
        buffer.put(((byte)82));
        buffer.put(((byte)78));
        buffer.put(((byte)0));
        buffer.put(((byte)1));
        buffer.put(((byte)6));
        // Consumes one id per call, so building the command twice for the same request gives two
        // different ids; the sequence runs 0..126 and then restarts at 0.
        buffer.put(ForceBackgroundRequest.Companion.getRequestId());
        buffer.put(((byte)3));
        // SET_ types put flag 1 and GET_ types put 0. The short is written low byte first, so
        // GET_ACTIVITY_FILE ends the buffer with 0x00, 0xFF, 0x01 and SET_UI_SCRIPT ends it with
        // 0x01, 0x00, 0x05.
        switch(this.backgroundRequestType) {
            case SET_OTA_APPLICATION: {
                buffer.put(((byte)1));
                buffer.putShort(((short)1));
                break;
            }
            case SET_OTA_BOOT_LOADER: {
                buffer.put(((byte)1));
                buffer.putShort(((short)2));
                break;
            }
            case GET_ACTIVITY_FILE: {
                buffer.put(((byte)0));
                buffer.putShort(((short)0x1FF));
                break;
            }
            case GET_HW_LOG: {
                buffer.put(((byte)0));
                buffer.putShort(((short)0x2FF));
                break;
            }
            case SET_MUSIC_CONTROL_ANDROID: {
                buffer.put(((byte)1));
                buffer.putShort(((short)0x400));
                break;
            }
            case SET_UI_SCRIPT: {
                buffer.put(((byte)1));
                buffer.putShort(((short)0x500));
                break;
            }
            case SET_BACKGROUND_AND_COMPLICATION_IMAGE: {
                buffer.put(((byte)1));
                buffer.putShort(((short)0x700));
                break;
            }
            case SET_NOTIFICATION_IMAGE: {
                buffer.put(((byte)1));
                buffer.putShort(((short)0x701));
                break;
            }
            case SET_LOCALIZATION_FILE: {
                buffer.put(((byte)1));
                buffer.putShort(((short)0x702));
                break;
            }
            case SET_CONFIG_FILE: {
                buffer.put(((byte)1));
                buffer.putShort(((short)0x800));
                break;
            }
            case GET_CONFIG_FILE: {
                buffer.put(((byte)0));
                buffer.putShort(((short)0x8FF));
                break;
            }
            case SET_NOTIFICATION_ANDROID: {
                buffer.put(((byte)1));
                buffer.putShort(((short)0x900));
                break;
            }
            case SET_MULTI_ALARM: {
                buffer.put(((byte)1));
                buffer.putShort(((short)0xA00));
                break;
            }
            case GET_MULTI_ALARM: {
                buffer.put(((byte)0));
                buffer.putShort(((short)0xAFF));
                break;
            }
            case GET_INFO_FILE: {
                buffer.put(((byte)0));
                buffer.putShort(((short)0xBFF));
                break;
            }
            case SET_NOTIFICATION_FILTER: {
                buffer.put(((byte)1));
                buffer.putShort(((short)0xC00));
                break;
            }
            case GET_NOTIFICATION_FILTER: {
                buffer.put(((byte)0));
                buffer.putShort(((short)0xCFF));
                break;
            }
            case SET_WATCH_PARAMS_FILE: {
                buffer.put(((byte)1));
                buffer.putShort(((short)0xE00));
                break;
            }
            // Every current constant has its own case; a constant added without one leaves the
            // last three bytes at zero.
            default: {
                break;
            }
        }
        // array() returns the buffer's backing array, not a copy, and all 12 bytes are already
        // filled.
        byte[] bytes = buffer.array();
        Intrinsics.checkExpressionValueIsNotNull(bytes, "buffer.array()");
        return bytes;
    }

    public final void setBackgroundRequestType(BackgroundRequestType backgroundRequestType) {
        Intrinsics.checkParameterIsNotNull(backgroundRequestType, "<set-?>");
        this.backgroundRequestType = backgroundRequestType;
    }

    @Override
    public String toString() {
        // Gson serializes instance fields by reflection, so the output shows the enum constant's
        // name; by default it skips static fields such as requestId.
        String s = new Gson().toJson(this);
        Intrinsics.checkExpressionValueIsNotNull(s, "Gson().toJson(this)");
        return s;
    }

    @Override  // com.evlaria.frameworks.buttonservice.model.customrequest.CustomRequest
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Superclass data goes first, then the ordinal as one int.
        super.writeToParcel(parcel, flags);
        // Storing the ordinal ties parcels to the declaration order of BackgroundRequestType;
        // reordering or inserting constants changes which type a stored int decodes to.
        parcel.writeInt(this.backgroundRequestType.ordinal());
    }

    /**
     * Each constant maps to a flag and a two-byte code in getCustomCommand, and its position is
     * also its Parcel encoding.
     */
    public enum BackgroundRequestType {
        SET_OTA_APPLICATION,
        SET_OTA_BOOT_LOADER,
        GET_ACTIVITY_FILE,
        GET_HW_LOG,
        SET_MUSIC_CONTROL_ANDROID,
        SET_UI_SCRIPT,
        SET_BACKGROUND_AND_COMPLICATION_IMAGE,
        SET_NOTIFICATION_IMAGE,
        SET_LOCALIZATION_FILE,
        SET_CONFIG_FILE,
        GET_CONFIG_FILE,
        SET_NOTIFICATION_ANDROID,
        SET_MULTI_ALARM,
        GET_MULTI_ALARM,
        GET_INFO_FILE,
        SET_NOTIFICATION_FILTER,
        GET_NOTIFICATION_FILTER,
        SET_WATCH_PARAMS_FILE
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Returns the current id and advances it, wrapping back to 0 once it reaches 127.
        public final byte getRequestId() {
            byte current = ForceBackgroundRequest.requestId;
            ForceBackgroundRequest.requestId = (byte)(current + 1);
            // The check runs after the increment, so 126 is the last id before a restart: current
            // 126 stores 127, which is reset to 0. A counter set to 127 through setRequestId wraps
            // to -128, which passes the check, so ids then climb from -128.
            if(ForceBackgroundRequest.requestId >= 127) {
                ForceBackgroundRequest.requestId = 0;
            }
            return current;
        }

        /**
         * Overwrites the counter for all instances; the next getRequestId returns this value
         * unchanged.
         */
        public final void setRequestId(byte requestId) {
            ForceBackgroundRequest.requestId = requestId;
        }
    }
}
