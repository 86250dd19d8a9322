/*
 * Common base for events received from the device. Each event carries an EventType and a one-byte
 * sequence number, logs itself as JSON, builds its acknowledgement packet and is passed through
 * Android Parcels. The parcel form starts with the type name and the sequence byte, written by
 * writeToParcel and read back by the Parcel constructor. Subclasses append their own fields after
 * these, in the same order on both sides. The shared CREATOR peeks at the type name to pick the
 * subclass creator, which then reads the whole event again from the start.
 */
package com.solrerio.blesdk.obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.JsonObjectExtKt;
import com.solrerio.blesdk.contract.JSONAbleObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONObject;

public abstract class BaseDeviceEvent extends JSONAbleObject implements Parcelable {
    public static final Creator CREATOR = new Creator((DefaultConstructorMarker) null);
    public final EventType eventType;
    public final byte sequence;

    public static final class Creator implements Parcelable.Creator<BaseDeviceEvent> {
        public Creator() {
        }

        @Override
        public BaseDeviceEvent createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            // The position is saved because reading the type name moves it forward. Every subclass
            // constructor goes through BaseDeviceEvent(Parcel), which reads the type name itself.
            int startPosition = parcel.dataPosition();
            String typeName = parcel.readString();
            if (typeName != null) {
                // A name with no matching constant makes valueOf throw IllegalArgumentException; a
                // null name ends in NullPointerException from throwNpe.
                EventType type = EventType.valueOf(typeName);
                // Rewind so the concrete creator reads the event from the start.
                parcel.setDataPosition(startPosition);
                // This rewind returns to where the event starts in the parcel.
                switch (type) {
                    case JSON_FILE_EVENT:
                        return JSONRequestEvent.CREATOR.createFromParcel(parcel);
                    case HEARTBEAT_EVENT:
                        return HeartbeatEvent.CREATOR.createFromParcel(parcel);
                    case CONNECTION_PARAM_CHANGE_EVENT:
                        return ConnectionParamChangeEvent.CREATOR.createFromParcel(parcel);
                    case APP_NOTIFICATION_EVENT:
                        return AppNotificationControlEvent.CREATOR.createFromParcel(parcel);
                    case MUSIC_EVENT:
                        return MusicControlEvent.CREATOR.createFromParcel(parcel);
                    case BACKGROUND_SYNC_EVENT:
                        return BackgroundSyncEvent.CREATOR.createFromParcel(parcel);
                    case SERVICE_CHANGE_EVENT:
                        return ServiceChangeEvent.CREATOR.createFromParcel(parcel);
                    case MICRO_APP_EVENT:
                        return MicroAppAsyncEvent.CREATOR.createFromParcel(parcel);
                    case TIME_SYNC_EVENT:
                        return TimeSyncEvent.CREATOR.createFromParcel(parcel);
                    case AUTHENTICATION_REQUEST_EVENT:
                        return AuthenticationRequestEvent.CREATOR.createFromParcel(parcel);
                    // Battery events call their Parcel constructor directly instead of
                    // BatteryEvent.CREATOR; both paths run the same constructor.
                    case BATTERY_EVENT:
                        return new BatteryEvent(parcel);
                    // A type with no case here throws instead of returning null.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }

        @Override
        public BaseDeviceEvent[] newArray(int i) {
            return new BaseDeviceEvent[i];
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public BaseDeviceEvent(EventType eventType, byte sequence) {
        Intrinsics.checkParameterIsNotNull(eventType, "eventType");
        this.eventType = eventType;
        this.sequence = sequence;
    }

    public final EventType getEventType() {
        return this.eventType;
    }

    public final byte getSequence() {
        return this.sequence;
    }

    // Ack layout: notify command, event type, sequence, then the payload.
    public final byte[] buildAckPacket() {
        byte[] ackPayload = getAckPayload();
        // The packet is three header bytes plus the payload. With the default empty payload it is
        // exactly 3 bytes, and a 2-byte payload gives 5.
        ByteBuffer buffer = ByteBuffer.allocate(ackPayload.length + 3).order(ByteOrder.LITTLE_ENDIAN);
        Intrinsics.checkExpressionValueIsNotNull(buffer, "ByteBuffer\n             \u2026(ByteOrder.LITTLE_ENDIAN)");
        buffer.put(DeviceCommand.NOTIFY.getValue());
        buffer.put(this.eventType.getValue());
        buffer.put(this.sequence);
        buffer.put(ackPayload);
        byte[] array = buffer.array();
        Intrinsics.checkExpressionValueIsNotNull(array, "ackData.array()");
        return array;
    }

    /**
     * Returns the bytes appended after the header in buildAckPacket. The base sends none, and
     * subclasses override this to acknowledge with data.
     */
    public byte[] getAckPayload() {
        return new byte[0];
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public JSONObject toJSONObject() {
        // The log form holds the type's log name and the sequence; subclasses add their own fields
        // to this same object.
        return JsonObjectExtKt.putLoggable(JsonObjectExtKt.putLoggable(new JSONObject(), BleDataField.NAME, this.eventType.getLogName()), BleDataField.SEQUENCE, this.sequence);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes nothing when parcel is null. The order, type name then sequence, must match the
        // Parcel constructor.
        if (parcel != null) {
            parcel.writeString(this.eventType.name());
        }
        if (parcel != null) {
            parcel.writeByte(this.sequence);
        }
    }

    public BaseDeviceEvent(Parcel parcel) {
        // Java evaluates arguments left to right, so readEventType consumes the type name before
        // parcel.readByte reads the sequence, mirroring writeToParcel.
        this(readEventType(parcel), parcel.readByte());
    }

    /**
     * Throws NullPointerException when the parcel holds a null string, and
     * IllegalArgumentException when the name matches no EventType.
     */
    private static EventType readEventType(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        String typeName = parcel.readString();
        if (typeName == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        return EventType.valueOf(typeName);
    }
}
