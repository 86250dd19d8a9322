/*
 * Holds one hour's forecast (an hour of the day, a temperature and a condition) and converts it to
 * the SDK's WeatherHourForecast. The main constructor limits the hour to 0..23. The class is
 * Parcelable: writeToParcel writes the hour, the temperature and the condition ordinal, and the
 * parcel constructor reads them back in the same order. The static CREATOR rebuilds instances
 * through that constructor.
 */
package com.evlaria.frameworks.buttonservice.model.watchapp.response.weather;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.evlaria.frameworks.buttonservice.model.complicationapp.WeatherComplicationAppInfo;

public final class WeatherHourForecast implements Parcelable {
    public final int hourIn24Format;
    public final float temperature;
    public final WeatherComplicationAppInfo.WeatherCondition weatherCondition;
    public static final CREATOR CREATOR = new CREATOR((DefaultConstructorMarker) null);

    public final com.solrerio.blesdk.device.data.weather.WeatherHourForecast toSDKWeatherHourForecast() {
        // The hour and temperature pass through unchanged; only the condition is mapped to the SDK
        // enum.
        return new com.solrerio.blesdk.device.data.weather.WeatherHourForecast(hourIn24Format, temperature, weatherCondition.toSdkWeatherCondition());
    }

    public int describeContents() {
        return 0;
    }

    public WeatherHourForecast(int hourIn24Format, float temperature, WeatherComplicationAppInfo.WeatherCondition weatherCondition) {
        Intrinsics.checkParameterIsNotNull(weatherCondition, "weatherCondition");
        // Hours outside 0..23 fall back to midnight
        if (hourIn24Format < 0 || 24 <= hourIn24Format) {
            // For example, both 24 and -1 become 0, while 23 is kept.
            hourIn24Format = 0;
        }
        this.hourIn24Format = hourIn24Format;
        this.temperature = temperature;
        this.weatherCondition = weatherCondition;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(hourIn24Format);
        parcel.writeFloat(temperature);
        parcel.writeInt(weatherCondition.ordinal());
    }

    public WeatherHourForecast(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // This constructor takes the hour as read, without the 0..23 check of the main
        // constructor.
        hourIn24Format = parcel.readInt();
        temperature = parcel.readFloat();
        // The condition comes back by indexing values() with the stored ordinal; an out-of-range
        // number throws ArrayIndexOutOfBoundsException.
        weatherCondition = WeatherComplicationAppInfo.WeatherCondition.values()[parcel.readInt()];
    }

    public static final class CREATOR implements android.os.Parcelable.Creator<WeatherHourForecast> {
        public CREATOR() {
        }

        @Override
        public WeatherHourForecast createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new WeatherHourForecast(parcel);
        }

        @Override
        public WeatherHourForecast[] newArray(int size) {
            return new WeatherHourForecast[size];
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
