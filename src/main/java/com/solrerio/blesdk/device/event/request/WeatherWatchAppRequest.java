/*
 * Represents a weather watch-app request as a parcelable DeviceRequest. It is built either from a
 * byte and an int tagged WEATHER_WATCH_APP, or from a Parcel read by the parent. CREATOR is the
 * static hook Android uses to rebuild instances. It delegates createFromParcel to fromParcel and
 * newArray to newTypedArray.
 */
package com.solrerio.blesdk.device.event.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrerio.blesdk.device.event.DeviceEventId;
import kotlin.jvm.internal.DefaultConstructorMarker;
public final class WeatherWatchAppRequest extends DeviceRequest {

    public final static class Creator implements Parcelable.Creator<WeatherWatchAppRequest> {
        public WeatherWatchAppRequest fromParcel(Parcel parcel) {
            return new WeatherWatchAppRequest(parcel, null);
        }

        public WeatherWatchAppRequest[] newTypedArray(int i) {
            return new WeatherWatchAppRequest[i];
        }

        @Override
        public WeatherWatchAppRequest createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public WeatherWatchAppRequest[] newArray(int i) {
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
     * Only the event id is chosen here, and b and i go unchanged to DeviceRequest.
     */
    public WeatherWatchAppRequest(byte b, int i) {
        super(DeviceEventId.WEATHER_WATCH_APP, b, i);
    }

    public WeatherWatchAppRequest(Parcel parcel, DefaultConstructorMarker marker) {
        this(parcel);
    }

    public WeatherWatchAppRequest(Parcel parcel) {
        super(parcel);
    }
}
