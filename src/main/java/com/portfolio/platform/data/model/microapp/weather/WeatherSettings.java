package com.portfolio.platform.data.model.microapp.weather;

import com.google.android.gms.maps.model.LatLng;

/**
 * What the weather complication shows and where: the place (or the phone's current location),
 * when it was last updated, and the last temperature (in its unit), chance of rain and forecast.
 * Kept as JSON in the preferences.
 */
public class WeatherSettings {
    public enum TEMP_UNIT {
        CELSIUS("c"),
        FAHRENHEIT("f");

        public final String value;

        TEMP_UNIT(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public String location = "";
    public LatLng latLng = new LatLng(0.0d, 0.0d);
    public boolean isUseCurrentLocation = true;
    public long updatedAt;
    private TEMP_UNIT tempUnit = TEMP_UNIT.CELSIUS;
    private float temperature;
    private float rainProbability;
    private String forecast = "";

    public LatLng getLatLng() {
        return latLng;
    }

    public TEMP_UNIT getTempUnit() {
        return tempUnit;
    }

    public float getTemperature() {
        return temperature;
    }

    public float getRainProbability() {
        return rainProbability;
    }

    public String getForecast() {
        return forecast;
    }

    /** Takes the current readings of a fetched weather, as of now. */
    public void update(Weather weather) {
        Weather.Currently now = weather.getCurrently();
        Temperature temp = now.getTemperature();
        if (temp != null) {
            temperature = temp.getCurrently();
            tempUnit = TEMP_UNIT.FAHRENHEIT.value.equals(temp.getUnit()) ? TEMP_UNIT.FAHRENHEIT : TEMP_UNIT.CELSIUS;
        }
        rainProbability = now.getRainProbability();
        forecast = now.getForecast() == null ? "" : now.getForecast();
        updatedAt = System.currentTimeMillis();
    }

    /** The last temperature in [unit]. */
    public float getTemperatureIn(TEMP_UNIT unit) {
        if (unit == tempUnit) {
            return temperature;
        }
        return unit == TEMP_UNIT.CELSIUS ? (temperature - 32f) * 5f / 9f : temperature * 9f / 5f + 32f;
    }
}
