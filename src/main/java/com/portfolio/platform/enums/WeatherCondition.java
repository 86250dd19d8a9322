package com.portfolio.platform.enums;

import com.evlaria.frameworks.buttonservice.model.complicationapp.WeatherComplicationAppInfo;

/**
 * The weather forecasts that the weather server names (clear-day, partly-cloudy-night, ...) and
 * the watch shows.
 */
public enum WeatherCondition {
    CLEAR_DAY("clear-day"),
    CLEAR_NIGHT("clear-night"),
    RAIN("rain"),
    SNOW("snow"),
    SLEET("sleet"),
    WIND("wind"),
    FOG("fog"),
    CLOUDY("cloudy"),
    PARTLY_CLOUDY_DAY("partly-cloudy-day"),
    PARTLY_CLOUDY_NIGHT("partly-cloudy-night");

    public final String value;

    WeatherCondition(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /** The forecast named [forecast]; unknown or missing names count as a clear day. */
    public static WeatherCondition fromForecast(String forecast) {
        for (WeatherCondition condition : values()) {
            if (condition.value.equalsIgnoreCase(forecast) || condition.name().equalsIgnoreCase(forecast)) {
                return condition;
            }
        }
        return CLEAR_DAY;
    }

    /** The forecast as the device service sends it to the watch's weather app. */
    public static WeatherComplicationAppInfo.WeatherCondition getWeatherCondition(String forecast) {
        return WeatherComplicationAppInfo.WeatherCondition.valueOf(fromForecast(forecast).name());
    }

    /** The forecast as the device service sends it to the watch's weather complication. */
    public static WeatherComplicationAppInfo.WeatherCondition toComplicationCondition(String forecast) {
        return getWeatherCondition(forecast);
    }
}
