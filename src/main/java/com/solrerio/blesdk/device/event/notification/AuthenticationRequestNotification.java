/*
 * Wraps an authentication request coming from the device as a parcelable notification event. The
 * byte constructor tags the event with DeviceEventId.AUTHENTICATION_REQUEST and passes the byte to
 * DeviceNotification. The Parcel constructors leave all restoring to the parent. The nested
 * Creator is how Android rebuilds instances: createFromParcel goes through fromParcel to the
 * marker constructor and then to the Parcel constructor.
 */
package com.solrerio.blesdk.device.event.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.device.event.DeviceEventId;
import kotlin.jvm.internal.DefaultConstructorMarker;
public final class AuthenticationRequestNotification extends DeviceNotification {

    public final static class Creator implements Parcelable.Creator<AuthenticationRequestNotification> {
        public AuthenticationRequestNotification fromParcel(Parcel parcel) {
            return new AuthenticationRequestNotification(parcel, null);
        }

        public AuthenticationRequestNotification[] newTypedArray(int i) {
            return new AuthenticationRequestNotification[i];
        }

        @Override
        public AuthenticationRequestNotification createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public AuthenticationRequestNotification[] newArray(int i) {
            return newTypedArray(i);
        }

        public Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Android reads this static CREATOR field when unparcelling. The marker argument passed here
     * is not used by Creator.
     */
    public static final Creator CREATOR = new Creator(null);

    public AuthenticationRequestNotification(byte b) {
        super(DeviceEventId.AUTHENTICATION_REQUEST, b);
    }

    /**
     * The marker is ignored, and this constructor only forwards to the Parcel constructor.
     */
    public AuthenticationRequestNotification(Parcel parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }

    public AuthenticationRequestNotification(Parcel parcel) {
        super(parcel);
    }
}
