package com.solrerio.blesdk.obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sent by the device when it asks the phone for the current time. It carries no fields beyond type and sequence, and keeps the empty default ack payload, so
 * its ack packet is 3 bytes.
 */
public final class TimeSyncEvent extends BaseDeviceEvent {
    public static final Creator CREATOR = new Creator((DefaultConstructorMarker) null);

    public static final class Creator implements Parcelable.Creator<TimeSyncEvent> {
        public Creator() {
        }

        @Override
        public TimeSyncEvent createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new TimeSyncEvent(parcel);
        }

        @Override
        public TimeSyncEvent[] newArray(int i) {
            return new TimeSyncEvent[i];
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public TimeSyncEvent(byte sequence) {
        super(EventType.TIME_SYNC_EVENT, sequence);
    }

    /**
     * Reads only the base type name and sequence.
     */
    public TimeSyncEvent(Parcel parcel) {
        super(parcel);
    }
}
