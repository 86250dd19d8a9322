package com.solrerio.blesdk.obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Heartbeat the device sends while connected. It carries no fields beyond type and sequence, and keeps the empty default ack payload, so
 * its ack packet is 3 bytes.
 */
public final class HeartbeatEvent extends BaseDeviceEvent {
    public static final Creator CREATOR = new Creator((DefaultConstructorMarker) null);

    public static final class Creator implements Parcelable.Creator<HeartbeatEvent> {
        public Creator() {
        }

        @Override
        public HeartbeatEvent createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new HeartbeatEvent(parcel);
        }

        @Override
        public HeartbeatEvent[] newArray(int i) {
            return new HeartbeatEvent[i];
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public HeartbeatEvent(byte sequence) {
        super(EventType.HEARTBEAT_EVENT, sequence);
    }

    /**
     * Reads only the base type name and sequence.
     */
    public HeartbeatEvent(Parcel parcel) {
        super(parcel);
    }
}
