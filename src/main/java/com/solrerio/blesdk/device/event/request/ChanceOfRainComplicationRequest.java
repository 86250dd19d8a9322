/*
 * Represents a chance-of-rain complication request from the device as a parcelable DeviceRequest.
 * The byte-and-int constructor fixes the event id to CHANCE_OF_RAIN_COMPLICATION and hands both
 * values to DeviceRequest. The Parcel constructors restore everything through the parent, so the
 * read order is set there. CREATOR is Android's entry point and delegates to fromParcel and
 * newTypedArray.
 */
package com.solrerio.blesdk.device.event.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.device.event.DeviceEventId;
import kotlin.jvm.internal.DefaultConstructorMarker;
public final class ChanceOfRainComplicationRequest extends DeviceRequest {
    public static final Creator CREATOR = new Creator(null);

    public final static class Creator implements Parcelable.Creator<ChanceOfRainComplicationRequest> {
        public ChanceOfRainComplicationRequest fromParcel(Parcel parcel) {
            return new ChanceOfRainComplicationRequest(parcel, null);
        }

        /**
         * Returns an array of i empty (null) slots, which is what Parcelable.Creator.newArray must
         * supply.
         */
        public ChanceOfRainComplicationRequest[] newTypedArray(int i) {
            return new ChanceOfRainComplicationRequest[i];
        }

        @Override
        public ChanceOfRainComplicationRequest createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public ChanceOfRainComplicationRequest[] newArray(int i) {
            return newTypedArray(i);
        }

        public Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Both b and i are stored by DeviceRequest, since this class keeps no fields.
     */
    public ChanceOfRainComplicationRequest(byte b, int i) {
        super(DeviceEventId.CHANCE_OF_RAIN_COMPLICATION, b, i);
    }

    public ChanceOfRainComplicationRequest(Parcel parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }

    public ChanceOfRainComplicationRequest(Parcel parcel) {
        super(parcel);
    }
}
