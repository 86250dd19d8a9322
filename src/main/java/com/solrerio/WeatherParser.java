/*
 * Turns a weather JSON object into a Weather model with Gson and keeps the outcome in mWeather,
 * which getWeather returns; each call replaces the previous result.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.data.model.microapp.weather.Weather;
import com.portfolio.platform.helper.GsonConvertDateTime;
import com.portfolio.platform.helper.GsonConverterShortDate;

import java.util.Date;

import org.joda.time.DateTime;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

public class WeatherParser {
    /**
     * Log tag used for every debug and error line of the parser.
     */
    public static final String TAG = "com.solrerio.b43";
    public Weather mWeather;

    public Weather getWeather() {
        return this.mWeather;
    }

    /**
     * Any exception is logged and swallowed. mWeather is then cleared, so getWeather returns null.
     */
    public void parseWeather(JsonObject json) {
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String str = TAG;
        // Logs the full input at debug level before parsing.
        local.d(str, "Inside " + TAG + ".parse - json=" + json);
        try {
            // A fresh Gson is built on each call, so joda DateTime and java.util.Date fields are
            // decoded by GsonConvertDateTime and GsonConverterShortDate instead of Gson's
            // defaults.
            GsonBuilder gsonConfigBuilder = new GsonBuilder();
            gsonConfigBuilder.registerTypeAdapter(DateTime.class, new GsonConvertDateTime());
            gsonConfigBuilder.registerTypeAdapter(Date.class, new GsonConverterShortDate());
            // The JsonObject is written back to a string and parsed again into Weather.
            this.mWeather = gsonConfigBuilder.create().fromJson(json.toString(), Weather.class);
            ILocalFLogger local2 = FLogger.INSTANCE.getLocal();
            String str2 = TAG;
            local2.d(str2, "parse mWeather=" + this.mWeather);
        } catch (Exception e) {
            ILocalFLogger local3 = FLogger.INSTANCE.getLocal();
            String str3 = TAG;
            local3.e(str3, "parse error=" + e.toString());
            this.mWeather = null;
        }
    }
}
