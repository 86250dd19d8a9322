/*
 * Represents a ring-my-phone micro-app request as a parcelable MicroAppRequest event. Building one
 * with a byte and a MicroAppEvent tags it with RING_MY_PHONE_MICRO_APP and leaves storage to the
 * parent. Unparcelling runs through the nested Creator, which delegates to fromParcel and then to
 * the Parcel constructor. That constructor hands the whole parcel to MicroAppRequest.
 */
package com.solrerio.blesdk.device.event.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.device.event.DeviceEventId;
import com.solrerio.blesdk.model.microapp.response.MicroAppEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;
public final class RingMyPhoneMicroAppRequest extends MicroAppRequest {

    public final static class Creator implements Parcelable.Creator<RingMyPhoneMicroAppRequest> {
        public RingMyPhoneMicroAppRequest fromParcel(Parcel parcel) {
            return new RingMyPhoneMicroAppRequest(parcel, null);
        }

        public RingMyPhoneMicroAppRequest[] newTypedArray(int i) {
            return new RingMyPhoneMicroAppRequest[i];
        }

        @Override
        public RingMyPhoneMicroAppRequest createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public RingMyPhoneMicroAppRequest[] newArray(int i) {
            return newTypedArray(i);
        }

        public Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Creator CREATOR = new Creator(null);

    /**
     * The event id is fixed here, so callers only provide the byte and the MicroAppEvent, both
     * kept by MicroAppRequest.
     */
    public RingMyPhoneMicroAppRequest(byte b, MicroAppEvent microAppEvent) {
        super(DeviceEventId.RING_MY_PHONE_MICRO_APP, b, microAppEvent);
    }

    /**
     * The marker parameter is never read, and the call just delegates to the Parcel constructor.
     */
    public RingMyPhoneMicroAppRequest(Parcel parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }

    public RingMyPhoneMicroAppRequest(Parcel parcel) {
        super(parcel);
    }
}
