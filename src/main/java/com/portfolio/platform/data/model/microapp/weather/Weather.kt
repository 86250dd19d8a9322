/*
 * Holds a weather forecast deserialized with Gson and converts it into the objects sent to the
 * watch: a full weather app payload, a chance-of-rain complication and a temperature complication.
 * Each converter reads the nested Currently, Daily and Hourly records. Each turns rain probability
 * into a rounded percent, maps forecast strings through WeatherCondition and turns expiredAt into
 * epoch seconds. The watch app payload alone also thins the hourly list relative to the device
 * clock and rounds expiry to the hour. Converters dereference temperature, date and time with !!,
 * so any missing field throws NullPointerException.
 */
package com.portfolio.platform.data.model.microapp.weather

import com.solrerio.BaseDateHelper
import com.google.gson.annotations.SerializedName
import com.evlaria.frameworks.buttonservice.model.UserDisplayUnit
import com.evlaria.frameworks.buttonservice.model.complicationapp.ChanceOfRainComplicationAppInfo
import com.evlaria.frameworks.buttonservice.model.complicationapp.WeatherComplicationAppInfo
import com.evlaria.frameworks.buttonservice.model.watchapp.response.weather.CurrentWeatherInfo
import com.evlaria.frameworks.buttonservice.model.watchapp.response.weather.WeatherDayForecast
import com.evlaria.frameworks.buttonservice.model.watchapp.response.weather.WeatherHourForecast
import com.evlaria.frameworks.buttonservice.model.watchapp.response.weather.WeatherWatchAppInfo
import com.portfolio.platform.enums.WeatherCondition
import org.joda.time.DateTime
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

data class Weather(

    @SerializedName("location")
    val location: Location,

    @SerializedName("currently")
    val currently: Currently,

    @SerializedName("expiredAt")
    val expiredAt: DateTime,

    @SerializedName("daily")
    val daily: ArrayList<Daily>,

    @SerializedName("hourly")
    val hourly: ArrayList<Hourly>
) {
    /**
     * Declared outside the constructor, so it is not part of the data class's equals, hashCode or
     * copy and must be set separately after deserialization; it is passed as the first argument of
     * WeatherWatchAppInfo.
     */
    var address: String = ""

    var updatedAt: Long = 0

    /**
     * The else branch covers Calendar.SATURDAY and also any unexpected value from getDayOfWeek, so
     * the result is never null.
     */
    private fun getWeatherWeekDay(date: Date): WeatherDayForecast.WeatherWeekDay {
        return when (BaseDateHelper.getDayOfWeek(date.time)) {
            Calendar.SUNDAY -> {
                WeatherDayForecast.WeatherWeekDay.SUNDAY
            }
            Calendar.MONDAY -> {
                WeatherDayForecast.WeatherWeekDay.MONDAY
            }
            Calendar.TUESDAY -> {
                WeatherDayForecast.WeatherWeekDay.TUESDAY
            }
            Calendar.WEDNESDAY -> {
                WeatherDayForecast.WeatherWeekDay.WEDNESDAY
            }
            Calendar.THURSDAY -> {
                WeatherDayForecast.WeatherWeekDay.THURSDAY
            }
            Calendar.FRIDAY -> {
                WeatherDayForecast.WeatherWeekDay.FRIDAY
            }
            else -> {
                WeatherDayForecast.WeatherWeekDay.SATURDAY
            }
        }
    }

    /**
     * If the expiry falls in a later clock hour than now, it is truncated to the start of that
     * hour; otherwise the exact expiry is used. For example, with expiry at 14:37 and now 12:10,
     * it returns 14:00 in seconds; with expiry at 12:50 and now 12:10, it returns 12:50 unchanged.
     */
    private fun getExpiredTimeInSecondForWatchApp(): Long {
        val calendar = BaseDateHelper.getStartOfHour(this.expiredAt.millis)
        if (calendar > BaseDateHelper.getStartOfHour(Calendar.getInstance().timeInMillis)) {
            val result = BaseDateHelper.getStartOfHour(this.expiredAt.millis)
            return result.timeInMillis / 1000
        }
        return this.expiredAt.millis / 1000
    }

    /**
     * Builds the current block, one day entry per Daily in list order, and the hourly entries kept
     * by the four-hour filter, then adds the unit and the hour-rounded expiry.
     */
    fun toWeatherWatchAppInfo(): WeatherWatchAppInfo {


        // Current instance
        val chanceOfRain = (currently.rainProbability * 100).roundToInt()
        // Throws if the current temperature is absent; its unit later selects C or F for the whole
        // payload.
        val currentTemp = currently.temperature!!
        val newCurrentInstance = CurrentWeatherInfo(
            chanceOfRain,
            currentTemp.currently,
            WeatherCondition.getWeatherCondition(currently.forecast),
            currentTemp.max,
            currentTemp.min
        )
        // Daily instace
        val daylyWeather = ArrayList<WeatherDayForecast>()
        // Days are not sorted or deduplicated; the weekday comes from each Daily's date, which
        // must be non-null.
        daily.forEach {
            val temperature = it.temperature!!
            val high = temperature.max
            val low = temperature.min
            val weatherType = WeatherCondition.getWeatherCondition(it.forecast)
            val date = it.date!!
            val weekDay = getWeatherWeekDay(date)
            val weekDayWeatherInstance = WeatherDayForecast(
                high,
                low,
                weatherType,
                weekDay
            )
            daylyWeather.add(weekDayWeatherInstance)
        }
        // hourly instance
        val hourlyWeather = ArrayList<WeatherHourForecast>()
        // Read once from the device clock, so the kept hours depend on when this is called, not on
        // currently.time.
        val currentHour = BaseDateHelper.getHourOfDay(Calendar.getInstance().timeInMillis)
        hourly.forEach {
            val time = it.time!!
            val hour = BaseDateHelper.getHourOfDay(time.millis)
            // Keep every fourth hour, starting one hour after the current one
            val modHour = (hour - currentHour + 24 - 1) % 4
            // The +24 keeps the dividend non-negative. With currentHour 10, hour 11 gives
            // (11-10+23)%4 = 0 and is kept, hour 12 gives 1 and is skipped, and hour 15 is kept.
            // With currentHour 22, hours 23, 3 and 7 are kept.
            if (modHour == 0) {
                val temperature = it.temperature!!
                val temperatureInCurrentUnit = temperature.currently
                val weatherType = WeatherCondition.getWeatherCondition(it.forecast)
                hourlyWeather.add(
                    WeatherHourForecast(
                        hour,
                        temperatureInCurrentUnit,
                        weatherType
                    )
                )
            }
        }
        // Any unit string other than an exact "c" or "f" falls back to CELSIUS and is reported as
        // C.
        val tempUnit = TEMP_UNIT.getTempUnit(currentTemp.unit)
        val tempUnitComplication =
            if (tempUnit == TEMP_UNIT.CELSIUS) UserDisplayUnit.TemperatureUnit.C else UserDisplayUnit.TemperatureUnit.F
        return WeatherWatchAppInfo(
            address,
            tempUnitComplication,
            newCurrentInstance,
            daylyWeather,
            hourlyWeather,
            getExpiredTimeInSecondForWatchApp()
        )
    }

    /**
     * A rainProbability of 0.374 becomes 37.4 and rounds to 37; the expiry is the raw expiredAt in
     * seconds, not rounded to the hour.
     */
    fun toChanceOfRainComplicationAppInfo(): ChanceOfRainComplicationAppInfo {
        return ChanceOfRainComplicationAppInfo(
            (this.currently.rainProbability * 100).roundToInt(),
            this.expiredAt.millis / 1000
        )

    }

    fun toWeatherComplicationAppInfo(): WeatherComplicationAppInfo {
        val weatherType = WeatherCondition.getWeatherCondition(this.currently.forecast)
        val temperature = this.currently.temperature!!
        // Only an exact match with "f" gives F; every other unit, including a missing match, gives
        // C.
        val tempUnit = if (temperature.unit == TEMP_UNIT.FAHRENHEIT.value) {
            WeatherComplicationAppInfo.TemperatureUnit.F
        } else {
            WeatherComplicationAppInfo.TemperatureUnit.C
        }
        return WeatherComplicationAppInfo(
            temperature.currently,
            tempUnit,
            weatherType,
            this.expiredAt.millis / 1000
        )
    }

    /**
     * Holds the lower-case unit codes that the temperature's unit string is compared against.
     */
    enum class TEMP_UNIT(val value: String) {
        CELSIUS("c"),
        FAHRENHEIT("f");

        companion object {

            /**
             * The match is a linear, case-sensitive scan in declaration order; an unmatched value
             * returns CELSIUS rather than null.
             */
            fun getTempUnit(value: String): TEMP_UNIT {
                TEMP_UNIT.values().forEach {
                    if (it.value == value) {
                        return it
                    }
                }
                return CELSIUS
            }
        }
    }

    /**
     * The setters are private, so both coordinates are only filled by Gson's reflective field
     * writes.
     */
    class Location {
        @SerializedName("cachedAt")
        var cachedAt: Latlong? = null
            private set

        @SerializedName("requestedAt")
        var requestedAt: Latlong? = null
            private set
    }

    /**
     * rainProbability is treated as a fraction by the converters, which multiply it by 100;
     * temperature must be present for both watch app and complication conversion.
     */
    class Currently {
        @SerializedName("forecast")
        var forecast: String? = null
            private set

        @SerializedName("rainProbability")
        var rainProbability: Float = 0.0f
            private set

        @SerializedName("sunriseTime")
        var sunriseTime: DateTime? = null
            private set

        @SerializedName("sunsetTime")
        var sunsetTime: DateTime? = null
            private set

        @SerializedName("temperature")
        var temperature: Temperature? = null
            private set

        @SerializedName("time")
        var time: DateTime? = null
            private set

    }

    class Latlong {
        @SerializedName("lat")
        var lat: Float = 0.0f
            private set

        @SerializedName("lng")
        var lng: Float = 0.0f
            private set
    }

    /**
     * The date is a java.util.Date, not a DateTime like the other timestamps, because
     * getWeatherWeekDay takes its epoch millis directly.
     */
    class Daily {
        @SerializedName("date")
        var date: Date? = null
            private set

        @SerializedName("forecast")
        var forecast: String? = null
            private set

        @SerializedName("rainProbability")
        var rainProbability: Float = 0.0f
            private set

        @SerializedName("sunriseTime")
        var sunriseTime: DateTime? = null
            private set

        @SerializedName("sunsetTime")
        var sunsetTime: DateTime? = null
            private set

        @SerializedName("temperature")
        var temperature: Temperature? = null
            private set
    }

    /**
     * The time field must be non-null for every entry, because toWeatherWatchAppInfo reads its
     * hour before filtering, even for hours that are later skipped.
     */
    class Hourly {
        @SerializedName("forecast")
        var forecast: String? = null
            private set

        @SerializedName("rainProbability")
        var rainProbability: Float = 0.0f
            private set

        @SerializedName("sunriseTime")
        var sunriseTime: DateTime? = null
            private set

        @SerializedName("sunsetTime")
        var sunsetTime: DateTime? = null
            private set

        @SerializedName("temperature")
        var temperature: Temperature? = null
            private set

        @SerializedName("time")
        var time: DateTime? = null
            private set
    }
}
