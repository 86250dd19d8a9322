/*
 * Carries the current weather: current, high and low temperatures, each rounded to two decimals in
 * its property initializer, plus an integer chance of rain and a WeatherCondition. chanceOfRain is
 * stored exactly as given, with no range check in this class. The values leave through
 * toJSONObject under BleDataField keys, through buildJson under short keys with the condition as
 * its id, and through a Parcel whose write order the Parcel constructor mirrors. The class is also
 * Serializable.
 */
package com.solrerio.blesdk.device.data.weather

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.device.data.enumerate.WeatherCondition
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.putLoggable
import com.solrerio.roundToDecimals
import org.json.JSONObject
import java.io.Serializable

/**
 * @property chanceOfRain
 * The chance of rain.
 * @property currentWeatherCondition
 * The weather condition of current time.
 * Types of weather condition see at [WeatherCondition].
 */
class CurrentWeatherInfo(
        currentTemperature: Float,
        highTemperature: Float,
        lowTemperature: Float,
        val chanceOfRain: Int,
        val currentWeatherCondition: WeatherCondition
) : JSONAbleObject(), Parcelable, Serializable {

    /**
     * Current temperature; Rounded to 2 decimals
     */
    val currentTemperature: Float = currentTemperature.roundToDecimals(2)

    /**
     * High temperature; Rounded to 2 decimals
     */
    val highTemperature: Float = highTemperature.roundToDecimals(2)

    /**
     * Low temperature; Rounded to 2 decimals
     */
    val lowTemperature: Float = lowTemperature.roundToDecimals(2)

    override fun toJSONObject(): JSONObject = JSONObject().apply {
        putLoggable(BleDataField.CURRENT_TEMPERATURE, currentTemperature)
        putLoggable(BleDataField.HIGH_TEMPERATURE, highTemperature)
        putLoggable(BleDataField.LOW_TEMPERATURE, lowTemperature)
        putLoggable(BleDataField.CHANCE_OF_RAIN, chanceOfRain)
        putLoggable(BleDataField.WEATHER_CONDITION, currentWeatherCondition.logName)
    }

    /**
     * @suppress
     */
    constructor(parcel: Parcel) : this(
        currentTemperature = parcel.readFloat(),
        highTemperature = parcel.readFloat(),
        lowTemperature = parcel.readFloat(),
        chanceOfRain = parcel.readInt(),
        currentWeatherCondition = WeatherCondition.valueOf(parcel.readString()!!))

    /**
     * @suppress
     */
    fun buildJson() : JSONObject {
        return JSONObject().apply {
            // JSONObject.put returns the same object, which lets these calls chain; with no try
            // block here, a JSONException from any put reaches the caller instead of being logged.
            put("temp", currentTemperature)
                    .put("high", highTemperature)
                    .put("low", lowTemperature)
                    .put("rain", chanceOfRain)
                    .put("cond_id", currentWeatherCondition.id)
        }
    }

    /**
     * Writes three floats, an int and the condition name in exactly the order the Parcel
     * constructor reads them. All three temperatures share one type, so swapping two of them here
     * would not fail; it would silently exchange the values, for example high and low.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeFloat(currentTemperature)
        parcel?.writeFloat(highTemperature)
        parcel?.writeFloat(lowTemperature)
        parcel?.writeInt(chanceOfRain)
        parcel?.writeString(currentWeatherCondition.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CurrentWeatherInfo

        if (currentTemperature != other.currentTemperature) return false
        if (highTemperature != other.highTemperature) return false
        if (lowTemperature != other.lowTemperature) return false
        if (chanceOfRain != other.chanceOfRain) return false
        if (currentWeatherCondition != other.currentWeatherCondition) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the current temperature and folds in each later field as 31 * result + hash,
        // over the same five fields that equals compares, so equal objects get equal hashes.
        var result = currentTemperature.hashCode()
        result = 31 * result + highTemperature.hashCode()
        result = 31 * result + lowTemperature.hashCode()
        result = 31 * result + chanceOfRain
        result = 31 * result + currentWeatherCondition.hashCode()
        return result
    }

    /**
     * @suppress
     */
    companion object CREATOR : Parcelable.Creator<CurrentWeatherInfo> {
        override fun createFromParcel(parcel: Parcel): CurrentWeatherInfo = CurrentWeatherInfo(parcel)

        override fun newArray(size: Int): Array<CurrentWeatherInfo?> = arrayOfNulls(size)
    }
}
