/*
 * Holds one day's forecast (a weekday, high and low temperature, and a condition) and converts it
 * to the SDK's WeatherDayForecast. The nested WeatherWeekDay enum maps each of its seven days
 * one-to-one onto the SDK Weekday. The class is Parcelable: writeToParcel writes high, low, the
 * condition ordinal and the weekday ordinal, and the parcel constructor reads them back in the
 * same order. The static CREATOR rebuilds instances through that constructor.
 */
package com.evlaria.frameworks.buttonservice.model.watchapp.response.weather;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.solrerio.blesdk.device.data.enumerate.Weekday;
import com.evlaria.frameworks.buttonservice.model.complicationapp.WeatherComplicationAppInfo;

import kotlin.NoWhenBranchMatchedException;

public final class WeatherDayForecast implements Parcelable {
    public final float highTemperature;
    public final float lowTemperature;
    public final WeatherComplicationAppInfo.WeatherCondition weatherCondition;
    public final WeatherWeekDay weekDay;
    /**
     * Static creator required by Parcelable; the marker-argument constructor only delegates to the
     * no-argument one.
     */
    public static final CREATOR CREATOR = new CREATOR((DefaultConstructorMarker) null);

    public final com.solrerio.blesdk.device.data.weather.WeatherDayForecast toSDKWeatherDayForecast() {
        // The SDK constructor takes the weekday first. The weekday and the condition are each
        // converted to their SDK enums before being passed.
        return new com.solrerio.blesdk.device.data.weather.WeatherDayForecast(weekDay.toSDKWeekDay(), highTemperature, lowTemperature, weatherCondition.toSdkWeatherCondition());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The declaration order starting at SUNDAY sets the ordinals 0 to 6 that are written into
     * parcels, so reordering these constants changes how parcels are read back.
     */
    public static enum WeatherWeekDay {
        SUNDAY,
        MONDAY,
        TUESDAY,
        WEDNESDAY,
        THURSDAY,
        FRIDAY,
        SATURDAY;

        /**
         * Maps each constant to the SDK Weekday of the same name, for example MONDAY to
         * Weekday.MONDAY. The default branch is reached by none of the seven declared constants.
         */
        public final Weekday toSDKWeekDay() {
            switch(this) {
                case SUNDAY:
                    return Weekday.SUNDAY;
                case MONDAY:
                    return Weekday.MONDAY;
                case TUESDAY:
                    return Weekday.TUESDAY;
                case WEDNESDAY:
                    return Weekday.WEDNESDAY;
                case THURSDAY:
                    return Weekday.THURSDAY;
                case FRIDAY:
                    return Weekday.FRIDAY;
                case SATURDAY:
                    return Weekday.SATURDAY;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    public WeatherDayForecast(float highTemperature, float lowTemperature, WeatherComplicationAppInfo.WeatherCondition weatherCondition, WeatherWeekDay weatherWeekDay) {
        Intrinsics.checkParameterIsNotNull(weatherCondition, "weatherCondition");
        // The check reports the name "weekDay", which is the field name and not this parameter's
        // name.
        Intrinsics.checkParameterIsNotNull(weatherWeekDay, "weekDay");
        this.highTemperature = highTemperature;
        this.lowTemperature = lowTemperature;
        this.weatherCondition = weatherCondition;
        weekDay = weatherWeekDay;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeFloat(highTemperature);
        parcel.writeFloat(lowTemperature);
        parcel.writeInt(weatherCondition.ordinal());
        // Both enums are stored as ordinals, so the enums' declaration order is part of the parcel
        // format.
        parcel.writeInt(weekDay.ordinal());
    }

    public WeatherDayForecast(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        highTemperature = parcel.readFloat();
        lowTemperature = parcel.readFloat();
        weatherCondition = WeatherComplicationAppInfo.WeatherCondition.values()[parcel.readInt()];
        // Each ordinal is used as an index into values(); an out-of-range number throws
        // ArrayIndexOutOfBoundsException.
        weekDay = WeatherWeekDay.values()[parcel.readInt()];
    }

    public static final class CREATOR implements android.os.Parcelable.Creator<WeatherDayForecast> {
        public CREATOR() {
        }

        @Override
        public WeatherDayForecast createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new WeatherDayForecast(parcel);
        }

        @Override
        public WeatherDayForecast[] newArray(int size) {
            return new WeatherDayForecast[size];
        }

        public CREATOR(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
