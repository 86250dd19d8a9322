package com.solrerio.blesdk.obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sent by the device when its GATT services changed. It carries no fields beyond type and sequence, and keeps the empty default ack payload, so
 * its ack packet is 3 bytes.
 */
public final class ServiceChangeEvent extends BaseDeviceEvent {
    public static final Creator CREATOR = new Creator((DefaultConstructorMarker) null);

    public static final class Creator implements Parcelable.Creator<ServiceChangeEvent> {
        public Creator() {
        }

        @Override
        public ServiceChangeEvent createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new ServiceChangeEvent(parcel);
        }

        @Override
        public ServiceChangeEvent[] newArray(int i) {
            return new ServiceChangeEvent[i];
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public ServiceChangeEvent(byte sequence) {
        super(EventType.SERVICE_CHANGE_EVENT, sequence);
    }

    /**
     * Reads only the base type name and sequence.
     */
    public ServiceChangeEvent(Parcel parcel) {
        super(parcel);
    }
}
