/*
 * Holds compact weather info returned to a device for a weather complication request, and the
 * request is optional. encodeData serializes a JSON object holding the weather info under
 * weatherInfo, together with the request's id, which is null when no request was given. For
 * logging, buildDataJson merges the weather info's own JSON into the data object. The parcel adds
 * the weather info after the base request and message.
 */
package com.solrerio.blesdk.model.devicedata

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.DeviceResponseSerializer
import com.solrerio.SdkEventLogger
import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.device.data.weather.CompactWeatherInfo
import com.solrerio.blesdk.device.event.request.WeatherComplicationRequest
import com.solrerio.merge
import org.json.JSONException
import org.json.JSONObject

class WeatherComplicationData(request: WeatherComplicationRequest?, message: DeviceMessage?, val weatherInfo: CompactWeatherInfo)
    : DeviceData(request, message) {

    override fun encodeData(id: Short, version: Version): ByteArray {
        return DeviceResponseSerializer.serialize(this.deviceRequest?.requestId, toWeatherJson())
    }

    /**
     * Equality and the hash depend only on weatherInfo, so two objects with different requests or
     * messages but the same weather compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WeatherComplicationData

        if (weatherInfo != other.weatherInfo) return false

        return true
    }

    fun toWeatherJson(): JSONObject {
        val result = JSONObject()
        try {
            // The device receives the weather info's buildJson output, while buildDataJson logs
            // its toJSONObject form instead.
            result.put("weatherInfo", weatherInfo.buildJson())
        } catch (e: JSONException) {
            SdkEventLogger.logException(e)
        }
        // If put throws, the exception is logged and an empty object is returned, which is then
        // still serialized.
        return result
    }

    override fun hashCode(): Int {
        var result = 0
        // Starting from 0, the result is simply the weather info's own hash, because 31 * 0 adds
        // nothing.
        result = 31 * result + weatherInfo.hashCode()
        return result
    }

    override fun buildDataJson(): JSONObject {
        val dataJson = super.buildDataJson()
        return dataJson.merge(weatherInfo.toJSONObject())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeParcelable(weatherInfo, flags)
    }

    constructor(weatherComplicationRequest: WeatherComplicationRequest, weatherInfo: CompactWeatherInfo) : this(weatherComplicationRequest, null, weatherInfo)

    /**
     * With no request, encodeData passes a null request id to the serializer.
     */
    constructor(weatherInfo: CompactWeatherInfo) : this(null, null, weatherInfo)

    /**
     * Order must match writeToParcel. A null weather info in the parcel throws on !!.
     */
    constructor(parcel: Parcel) : this(
         parcel.readParcelable<WeatherComplicationRequest>(WeatherComplicationRequest::class.java.classLoader),
         parcel.readParcelable<DeviceMessage>(DeviceMessage::class.java.classLoader),
         parcel.readParcelable<CompactWeatherInfo>(CompactWeatherInfo::class.java.classLoader)!!)

    companion object {
        @JvmField
        val CREATOR = WeatherComplicationCreator()
    }


    class WeatherComplicationCreator : Parcelable.Creator<WeatherComplicationData> {
        override fun newArray(size: Int): Array<WeatherComplicationData?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): WeatherComplicationData {
            return WeatherComplicationData(parcel)
        }

    }

}
