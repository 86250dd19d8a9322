/*
 * Packages a compact weather reading (temperature, unit, condition and expiry) as a parcelable
 * device app response and converts it into the device SDK's weather complication data. Two nested
 * enums mirror the SDK's unit and condition types, and their toSdk methods map each constant onto
 * the SDK constant of the same name. getSDKDeviceData and getSDKDeviceResponse build the same
 * CompactWeatherInfo; the latter attaches it to a WeatherComplicationRequest and returns null for
 * other requests. Parceling writes the base fields, then temperature, the two enum ordinals and
 * the expiry, and the parcel constructor reads them back in that order.
 */
package com.evlaria.frameworks.buttonservice.model.complicationapp;

import android.os.Parcel;

import com.solrerio.blesdk.device.data.Version;
import com.solrerio.blesdk.device.data.weather.CompactWeatherInfo;
import com.solrerio.blesdk.device.event.DeviceEventId;
import com.solrerio.blesdk.device.event.request.DeviceRequest;
import com.solrerio.blesdk.device.event.request.WeatherComplicationRequest;
import com.solrerio.blesdk.model.devicedata.DeviceData;
import com.solrerio.blesdk.model.devicedata.WeatherComplicationData;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represent a Weather Complication app information
 */
public final class WeatherComplicationAppInfo extends DeviceAppResponse {

    public float temperature;
    /**
     * The main constructor checks this and weatherCondition for null; a null set later through the
     * public field would fail with a NullPointerException when the conversion calls
     * toSdkTemperatureUnit.
     */
    public TemperatureUnit temperatureUnit;
    public WeatherCondition weatherCondition;
    public final long expiredAt;

    public WeatherComplicationAppInfo(float temperature, TemperatureUnit temperatureUnit, WeatherCondition weatherCondition, long expiredAt) {
        super(DeviceEventId.WEATHER_COMPLICATION);
        // Both enum arguments are checked because the conversions call methods on them;
        // temperature and expiredAt are primitives and cannot be null.
        Intrinsics.checkParameterIsNotNull(temperatureUnit, "temperatureUnit");
        Intrinsics.checkParameterIsNotNull(weatherCondition, "weatherCondition");
        this.temperature = temperature;
        this.temperatureUnit = temperatureUnit;
        this.weatherCondition = weatherCondition;
        this.expiredAt = expiredAt;
    }

    @Override
    public DeviceData getSDKDeviceData() {
        // CompactWeatherInfo takes expiry, SDK unit, temperature and SDK condition in that order;
        // for example 21.5 with C and RAIN becomes an SDK reading with unit C, temperature 21.5
        // and condition RAIN.
        return new WeatherComplicationData(new CompactWeatherInfo(expiredAt, temperatureUnit.toSdkTemperatureUnit(), temperature, weatherCondition.toSdkWeatherCondition()));
    }

    public WeatherComplicationAppInfo(Parcel parcel) {
        super(parcel);
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        temperature = parcel.readFloat();
        // Enums come back by ordinal, so reordering either enum's constants would decode stored
        // parcels to other values; for example ordinal 1 is F here and ordinal 2 is RAIN on the
        // next line, and an index past the last constant throws ArrayIndexOutOfBoundsException.
        temperatureUnit = TemperatureUnit.values()[parcel.readInt()];
        weatherCondition = WeatherCondition.values()[parcel.readInt()];
        expiredAt = parcel.readLong();
    }

    @Override
    public DeviceData getSDKDeviceResponse(DeviceRequest deviceRequest, Version version) {
        Intrinsics.checkParameterIsNotNull(deviceRequest, "deviceRequest");
        if (deviceRequest instanceof WeatherComplicationRequest) {
            // Built afresh on each call from the current field values, since temperature, unit and
            // condition are public and mutable.
            CompactWeatherInfo specificWeatherInfo = new CompactWeatherInfo(expiredAt, temperatureUnit.toSdkTemperatureUnit(), temperature, weatherCondition.toSdkWeatherCondition());
            WeatherComplicationRequest weatherComplicationRequest = (WeatherComplicationRequest) deviceRequest;
            return new WeatherComplicationData(weatherComplicationRequest, specificWeatherInfo);
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        super.writeToParcel(parcel, flags);
        parcel.writeFloat(temperature);
        parcel.writeInt(temperatureUnit.ordinal());
        parcel.writeInt(weatherCondition.ordinal());
        parcel.writeLong(expiredAt);
    }

    public static enum WeatherCondition {
        CLEAR_DAY,
        CLEAR_NIGHT,
        RAIN,
        SNOW,
        SLEET,
        WIND,
        FOG,
        CLOUDY,
        PARTLY_CLOUDY_DAY,
        PARTLY_CLOUDY_NIGHT;

        public final com.solrerio.blesdk.device.data.enumerate.WeatherCondition toSdkWeatherCondition() {
            // Each constant returns the SDK constant of the same name; the default branch is
            // reached only if a constant is added here without a matching case, and it then throws
            // NoWhenBranchMatchedException.
            switch (this) {
                case CLEAR_DAY:
                    return com.solrerio.blesdk.device.data.enumerate.WeatherCondition.CLEAR_DAY;
                case CLEAR_NIGHT:
                    return com.solrerio.blesdk.device.data.enumerate.WeatherCondition.CLEAR_NIGHT;
                case RAIN:
                    return com.solrerio.blesdk.device.data.enumerate.WeatherCondition.RAIN;
                case SNOW:
                    return com.solrerio.blesdk.device.data.enumerate.WeatherCondition.SNOW;
                case SLEET:
                    return com.solrerio.blesdk.device.data.enumerate.WeatherCondition.SLEET;
                case WIND:
                    return com.solrerio.blesdk.device.data.enumerate.WeatherCondition.WIND;
                case FOG:
                    return com.solrerio.blesdk.device.data.enumerate.WeatherCondition.FOG;
                case CLOUDY:
                    return com.solrerio.blesdk.device.data.enumerate.WeatherCondition.CLOUDY;
                case PARTLY_CLOUDY_DAY:
                    return com.solrerio.blesdk.device.data.enumerate.WeatherCondition.PARTLY_CLOUDY_DAY;
                case PARTLY_CLOUDY_NIGHT:
                    return com.solrerio.blesdk.device.data.enumerate.WeatherCondition.PARTLY_CLOUDY_NIGHT;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        WeatherCondition() {
        }
    }

    /**
     * Only two units: ordinal 0 is C and 1 is F, which are the ints writeToParcel stores.
     */
    public static enum TemperatureUnit {
        C,
        F;

        public final com.solrerio.blesdk.device.data.enumerate.TemperatureUnit toSdkTemperatureUnit() {
            // Same name-for-name mapping as toSdkWeatherCondition, with the same throwing default
            // for an unmapped constant.
            switch (this) {
                case C:
                    return com.solrerio.blesdk.device.data.enumerate.TemperatureUnit.C;
                case F:
                    return com.solrerio.blesdk.device.data.enumerate.TemperatureUnit.F;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        TemperatureUnit() {
        }
    }
}
