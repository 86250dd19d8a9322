/*
 * Device event carrying nothing but the AUTHENTICATION_REQUEST_EVENT type and a sequence byte, so
 * its parcel form and JSON are exactly those of BaseDeviceEvent.
 */
package com.solrerio.blesdk.obfuscated;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuthenticationRequestEvent extends BaseDeviceEvent {
    public static final Creator CREATOR = new Creator((DefaultConstructorMarker) null);

    public static final class Creator implements Parcelable.Creator<AuthenticationRequestEvent> {
        public Creator() {
        }

        @Override
        public AuthenticationRequestEvent createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new AuthenticationRequestEvent(parcel, (DefaultConstructorMarker) null);
        }

        @Override
        public AuthenticationRequestEvent[] newArray(int i) {
            return new AuthenticationRequestEvent[i];
        }

        public Creator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public AuthenticationRequestEvent(byte sequence) {
        super(EventType.AUTHENTICATION_REQUEST_EVENT, sequence);
    }

    /**
     * Reads only the base type name and sequence. The parcel must be positioned at the start of
     * the event, which the base CREATOR ensures by rewinding.
     */
    public AuthenticationRequestEvent(Parcel parcel) {
        super(parcel);
    }

    /**
     * The marker argument is ignored; this overload only lets the creator reach the Parcel
     * constructor.
     */
    public AuthenticationRequestEvent(Parcel parcel, DefaultConstructorMarker defaultConstructorMarker) {
        this(parcel);
    }
}
