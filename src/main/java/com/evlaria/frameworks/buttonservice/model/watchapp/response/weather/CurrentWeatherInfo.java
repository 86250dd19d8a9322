/*
 * Holds the current weather (chance of rain, current, high and low temperature, and a condition)
 * and converts it to the SDK's class of the same name. It is Parcelable, with writeToParcel and
 * the parcel constructor using one fixed field order: chance, current, condition ordinal, high,
 * low. The static CREATOR rebuilds instances from a parcel through that constructor. A no-argument
 * constructor supplies fixed sample values.
 */
package com.evlaria.frameworks.buttonservice.model.watchapp.response.weather;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.evlaria.frameworks.buttonservice.model.complicationapp.WeatherComplicationAppInfo;

public final class CurrentWeatherInfo implements Parcelable {
    public final int chanceOfRain;
    public final float currentTemperature;
    public final WeatherComplicationAppInfo.WeatherCondition currentWeatherCondition;
    public final float highTemperature;
    public final float lowTemperature;
    /**
     * Parcelable requires this static CREATOR field; it is built through the marker constructor,
     * which just delegates to the no-argument one.
     */
    public static final CREATOR CREATOR = new CREATOR((DefaultConstructorMarker) null);

    public final com.solrerio.blesdk.device.data.weather.CurrentWeatherInfo toSDKCurrentWeatherInfo() {
        // The SDK constructor takes its arguments in a different order from this class (current,
        // high, low, chance, condition), so the arguments here are reordered to match it. The
        // condition is mapped by toSdkWeatherCondition.
        return new com.solrerio.blesdk.device.data.weather.CurrentWeatherInfo(currentTemperature, highTemperature, lowTemperature, chanceOfRain, currentWeatherCondition.toSdkWeatherCondition());
    }

    public int describeContents() {
        return 0;
    }

    public CurrentWeatherInfo(int chanceOfRain, float currentTemperature, WeatherComplicationAppInfo.WeatherCondition currentWeatherCondition, float highTemperature, float lowTemperature) {
        Intrinsics.checkParameterIsNotNull(currentWeatherCondition, "currentWeatherCondition");
        this.chanceOfRain = chanceOfRain;
        this.currentTemperature = currentTemperature;
        this.currentWeatherCondition = currentWeatherCondition;
        this.highTemperature = highTemperature;
        this.lowTemperature = lowTemperature;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(chanceOfRain);
        parcel.writeFloat(currentTemperature);
        // The condition is written as its ordinal, so the order of the WeatherCondition constants
        // must match on both sides.
        parcel.writeInt(currentWeatherCondition.ordinal());
        parcel.writeFloat(highTemperature);
        parcel.writeFloat(lowTemperature);
    }

    public CurrentWeatherInfo(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        chanceOfRain = parcel.readInt();
        currentTemperature = parcel.readFloat();
        // Reads the ordinal back by indexing values(); an out-of-range number throws
        // ArrayIndexOutOfBoundsException.
        currentWeatherCondition = WeatherComplicationAppInfo.WeatherCondition.values()[parcel.readInt()];
        highTemperature = parcel.readFloat();
        lowTemperature = parcel.readFloat();
    }

    /**
     * Sample values: a 10 chance of rain, 20.0 now, CLEAR_DAY, a high of 40.0 and a low of 15.0.
     */
    public CurrentWeatherInfo() {
        this(10, 20.0f, WeatherComplicationAppInfo.WeatherCondition.CLEAR_DAY, 40.0f, 15.0f);
    }

    public static final class CREATOR implements android.os.Parcelable.Creator<CurrentWeatherInfo> {
        public CREATOR() {
        }

        @Override
        public CurrentWeatherInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new CurrentWeatherInfo(parcel);
        }

        @Override
        public CurrentWeatherInfo[] newArray(int size) {
            return new CurrentWeatherInfo[size];
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
