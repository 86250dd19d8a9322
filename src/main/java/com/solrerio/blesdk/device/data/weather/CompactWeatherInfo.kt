/*
 * Describes a short weather snapshot: an expiry timestamp in seconds, a temperature unit, a
 * temperature and a WeatherCondition. The temperature is rounded to two decimals once, in its
 * property initializer, so every later read, comparison and output sees the rounded value.
 * toJSONObject emits both enums by logName under BleDataField keys, buildJson uses short keys and
 * sends the condition as its id, and the Parcel pair stores the enums by constant name. equals and
 * hashCode cover all four fields.
 */
package com.solrerio.blesdk.device.data.weather

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.SdkEventLogger
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.device.data.enumerate.TemperatureUnit
import com.solrerio.blesdk.device.data.enumerate.WeatherCondition
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.putLoggable
import com.solrerio.roundToDecimals
import org.json.JSONException
import org.json.JSONObject

/**
 * Compact weather information: temperature with its unit and weather condition.
 * @property expiredTimeStampInSecond
 * Expiry timestamp (in second) of this data.
 * @property temperatureUnit
 * The data type is [TemperatureUnit] to define which temperature unit that [temperature] will use.
 * @property weatherCondition
 * The data type is [WeatherCondition] to define weather condition.
 */
class CompactWeatherInfo(
        val expiredTimeStampInSecond: Long,
        val temperatureUnit: TemperatureUnit,
        temperature: Float,
        val weatherCondition: WeatherCondition
) : JSONAbleObject(), Parcelable {

    /**
     * The temperature value in [temperatureUnit]; Rounded to 2 decimals
     */
    val temperature: Float = temperature.roundToDecimals(2)

    override fun toJSONObject(): JSONObject = JSONObject().apply {
        putLoggable(BleDataField.EXPIRED_TIMESTAMP_IN_SECOND, expiredTimeStampInSecond)
        putLoggable(BleDataField.TEMP_UNIT, temperatureUnit.logName)
        putLoggable(BleDataField.TEMPERATURE, temperature)
        putLoggable(BleDataField.WEATHER_CONDITION, weatherCondition.logName)
    }

    /**
     * @suppress
     */
    constructor(parcel: Parcel) : this(
        expiredTimeStampInSecond = parcel.readLong(),
        temperatureUnit = TemperatureUnit.valueOf(parcel.readString()!!),
        temperature = parcel.readFloat(),
        weatherCondition = WeatherCondition.valueOf(parcel.readString()!!))

    /**
     * @suppress
     */
    fun buildJson(): JSONObject {
        return JSONObject().apply {
            try {
                put("alive", expiredTimeStampInSecond)
                put("unit", temperatureUnit.logName)
                // The unit travels as its logName here but the condition as its id, whereas
                // toJSONObject uses logName for both; a failing put is logged and the remaining
                // keys are skipped.
                put("temp", temperature)
                put("cond_id", weatherCondition.id)
            } catch (e: JSONException) {
                SdkEventLogger.logger.logException(e)
            }
        }
    }

    /**
     * Field order here must match the Parcel constructor: long, unit name, float, condition name.
     * The enums go out by name so that valueOf can resolve them on read; a name with no matching
     * constant makes valueOf throw IllegalArgumentException, and a null string fails at the !!.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeLong(expiredTimeStampInSecond)
        parcel?.writeString(temperatureUnit.name)
        parcel?.writeFloat(temperature)
        parcel?.writeString(weatherCondition.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CompactWeatherInfo

        if (expiredTimeStampInSecond != other.expiredTimeStampInSecond) return false
        if (temperatureUnit != other.temperatureUnit) return false
        // Compares the already rounded temperatures, so two inputs that round to the same two
        // decimals produce equal objects.
        if (temperature != other.temperature) return false
        if (weatherCondition != other.weatherCondition) return false

        return true
    }

    override fun hashCode(): Int {
        // The timestamp contributes only its low 32 bits through toInt, and each further field is
        // folded in as 31 * result + its hash, using the same fields that equals compares.
        var result = expiredTimeStampInSecond.toInt()
        result = 31 * result + temperatureUnit.hashCode()
        result = 31 * result + temperature.hashCode()
        result = 31 * result + weatherCondition.hashCode()
        return result
    }

    /**
     * @suppress
     */
    companion object CREATOR : Parcelable.Creator<CompactWeatherInfo> {
        override fun createFromParcel(parcel: Parcel): CompactWeatherInfo = CompactWeatherInfo(parcel)

        override fun newArray(size: Int): Array<CompactWeatherInfo?> = arrayOfNulls(size)
    }
}
