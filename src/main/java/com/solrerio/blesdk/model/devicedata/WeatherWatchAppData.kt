/*
 * Holds the weather entries to send to a device, or a device message reporting a state, and turns
 * them into a JSON config under the "weatherApp._.config.locations" key. Every public constructor
 * goes through the private primary one, which stores the array and then validates it, so there
 * must be at least one entry unless a device message is present. encodeData wraps the output of
 * buildConfigJson with the request id through DeviceResponseSerializer. writeToParcel writes the
 * array after the superclass fields, and the parcel constructor reads the request and the message
 * before the array, so the two orders must stay aligned.
 */
package com.solrerio.blesdk.model.devicedata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.DeviceResponseSerializer
import com.solrerio.JsonArrayConverter
import com.solrerio.SdkEventLogger
import com.solrerio.putLoggable
import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.device.data.weather.WeatherInfo
import com.solrerio.blesdk.device.event.request.DeviceRequest
import com.solrerio.blesdk.device.event.request.WeatherWatchAppRequest
import com.solrerio.blesdk.obfuscated.BleDataField
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Arrays

class WeatherWatchAppData : DeviceData {

    /**
     * May be empty only when a device message is present; every constructor except the parcel one
     * checks this.
     */
    val weatherInfoArray: Array<WeatherInfo>

    @Throws(IllegalArgumentException::class)
    private constructor(
        weatherWatchAppRequest: WeatherWatchAppRequest?,
        deviceMessage: DeviceMessage?,
        weatherInfoArray: Array<WeatherInfo>)
            : super(weatherWatchAppRequest, deviceMessage) {
        // Assigned before validateWeatherInfos runs, because the check reads this field.
        this.weatherInfoArray = weatherInfoArray
        validateWeatherInfos()
    }

    /**
     * Reply form with no entries, so the message is what passes validation and what
     * buildConfigJson reports.
     */
    @Throws(IllegalArgumentException::class)
    constructor(weatherWatchAppRequest: WeatherWatchAppRequest, deviceMessage: DeviceMessage)
            : this(weatherWatchAppRequest, deviceMessage, emptyArray())

    /**
     * The message is null here, so an empty array throws IllegalArgumentException.
     */
    @Throws(IllegalArgumentException::class)
    constructor(weatherWatchAppRequest: WeatherWatchAppRequest, weatherInfoArray: Array<WeatherInfo>)
            : this(weatherWatchAppRequest, null, weatherInfoArray)

    /**
     * With no request, encodeData passes a null request id.
     */
    @Throws(IllegalArgumentException::class)
    constructor(deviceMessage: DeviceMessage)
            : this(null, deviceMessage, emptyArray())

    @Throws(IllegalArgumentException::class)
    constructor(weatherInfoArray: Array<WeatherInfo>)
            : this(null, null, weatherInfoArray)

    /**
     * Skips validateWeatherInfos and trusts the parcelled state as written.
     */
    private constructor(parcel: Parcel) : super(
        parcel.readParcelable<DeviceRequest>(WeatherWatchAppRequest::class.java.classLoader),
        parcel.readParcelable<DeviceMessage>(DeviceMessage::class.java.classLoader)
    ) {
        // The !! throws if the parcel held a null array.
        this.weatherInfoArray = parcel.createTypedArray(WeatherInfo.CREATOR)!!
    }

    override fun encodeData(sequence: Short, version: Version): ByteArray {
        return DeviceResponseSerializer.serialize(deviceRequest?.requestId, buildConfigJson())
    }

    /**
     * @exception IllegalArgumentException if the weather info array does not pass a validation.
     */
    @Throws(IllegalArgumentException::class)
    fun validateWeatherInfos() {
        // Passes when size is at least 1, or whenever a message exists whatever the size; an empty
        // array with a null message fails.
        require((weatherInfoArray.size >= NUMBER_OF_REQUIRED_WEATHER_INFO || deviceMessage != null)) {
            "weatherInfoArray must have at least $NUMBER_OF_REQUIRED_WEATHER_INFO elements."
        }
    }


    fun buildConfigJson(): JSONObject {
        val config = JSONObject()
        try {
            // Entries take priority: if both entries and a message are present, the message is not
            // emitted.
            if (weatherInfoArray.isNotEmpty()) {
                val configArray = JSONArray()
                // Five entries yield three JSON objects, taken in array order.
                for (weatherArrayInfo in weatherInfoArray.take(NUMBER_OF_SUPPORTED_WEATHER_INFO)) {
                    configArray.put(weatherArrayInfo.toUiJson())
                }
                config.put("weatherApp._.config.locations", configArray)
            } else {
                // If deviceMessage is null (reachable only through the parcel constructor), this
                // stays an empty object.
                val errorJSON =
                    JSONObject().apply {
                        deviceMessage?.let {
                            put("message", it.message)
                                .put("type", it.type.wireName)
                        }
                    }
                config.put("weatherApp._.config.locations", errorJSON)
            }
        } catch (e: JSONException) {
            // The error is logged and the partly filled config is returned, possibly without the
            // locations key.
            SdkEventLogger.logger.logError(e)
        }
        return config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // The superclass compares the inherited request and message fields.
        if (!super.equals(other)) return false

        other as WeatherWatchAppData

        // Compares the elements one by one, not the array references.
        if (!Arrays.equals(weatherInfoArray, other.weatherInfoArray)) return false

        return true
    }

    override fun hashCode(): Int {
        // Consistent with equals: it combines the superclass hash with the element-wise array
        // hash.
        return 31 * super.hashCode() + Arrays.hashCode(weatherInfoArray)
    }

    override fun buildDataJson(): JSONObject  {
        // Unlike buildConfigJson, this logs every entry without the three-entry cap.
        return super.buildDataJson().putLoggable(BleDataField.WEATHER_CONFIGS, JsonArrayConverter.convert(weatherInfoArray))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeTypedArray(weatherInfoArray, flags)
    }

    companion object {
        @Keep
        const val NUMBER_OF_REQUIRED_WEATHER_INFO = 1

        @Keep
        const val NUMBER_OF_SUPPORTED_WEATHER_INFO = 3

        @JvmField
        val CREATOR = object : Parcelable.Creator<WeatherWatchAppData> {

            // Rebuilds the object through the private parcel constructor.
            override fun createFromParcel(parcel: Parcel): WeatherWatchAppData = WeatherWatchAppData(parcel)

            override fun newArray(size: Int): Array<WeatherWatchAppData?> = arrayOfNulls(size)
        }
    }

}
