/*
 * Represents a weather complication request from the device as a parcelable DeviceRequest. The
 * byte-and-int constructor tags it with WEATHER_COMPLICATION and passes both values to the parent.
 * Restoring from a Parcel is left entirely to DeviceRequest. The nested Creator routes
 * createFromParcel and newArray through fromParcel and newTypedArray.
 */
package com.solrerio.blesdk.device.event.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.device.event.DeviceEventId;
import kotlin.jvm.internal.DefaultConstructorMarker;
public final class WeatherComplicationRequest extends DeviceRequest {

    public final static class Creator implements Parcelable.Creator<WeatherComplicationRequest> {
        public WeatherComplicationRequest fromParcel(Parcel parcel) {
            return new WeatherComplicationRequest(parcel, null);
        }

        public WeatherComplicationRequest[] newTypedArray(int i) {
            return new WeatherComplicationRequest[i];
        }

        @Override
        public WeatherComplicationRequest createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public WeatherComplicationRequest[] newArray(int i) {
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
     * The byte and int are stored by DeviceRequest, and this subclass only chooses the event id.
     */
    public WeatherComplicationRequest(byte b, int i) {
        super(DeviceEventId.WEATHER_COMPLICATION, b, i);
    }

    /**
     * The marker is ignored, and this constructor just forwards to the Parcel constructor.
     */
    public WeatherComplicationRequest(Parcel parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }

    public WeatherComplicationRequest(Parcel parcel) {
        super(parcel);
    }
}
