/*
 * Base for data sent back to a device in reply to its request. It holds the request and an
 * optional device message, and each subclass supplies the reply bytes through encodeData and its
 * own log fields through buildDataJson. Because toJSONObject is final, every subclass logs the
 * same three keys: request, response and data. The parcel holds the request and then the message,
 * and each subclass's Parcel constructor must read those two before its own fields.
 */
package com.solrerio.blesdk.model.devicedata

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.SdkEventLogger
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.device.event.request.DeviceRequest
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.putLoggable
import org.json.JSONException
import org.json.JSONObject

abstract class DeviceData constructor(val deviceRequest: DeviceRequest?, val deviceMessage: DeviceMessage?) : JSONAbleObject(), Parcelable {

    final override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeParcelable(deviceRequest, flags)
        parcel?.writeParcelable(deviceMessage, flags)
    }

    /** Encodes this data as the payload that answers the device's request. */
    abstract fun encodeData(id: Short, version: Version): ByteArray

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeviceData

        if (deviceRequest != other.deviceRequest) return false
        if (deviceMessage != other.deviceMessage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deviceRequest?.hashCode() ?: 0
        result += deviceMessage?.hashCode() ?: 0
        return result
    }

    open fun buildDataJson(): JSONObject {
        return JSONObject()
    }

    final override fun toJSONObject(): JSONObject = JSONObject().apply {
        try {
            // A missing request or message is written as JSONObject.NULL, so the REQUEST and
            // RESPONSE keys are still present.
            putLoggable(BleDataField.REQUEST, deviceRequest?.toJSONObject() ?: JSONObject.NULL)
            putLoggable(BleDataField.RESPONSE, deviceMessage?.toJSONObject() ?: JSONObject.NULL)
            putLoggable(BleDataField.DATA, buildDataJson())
        } catch (e: JSONException) {
            SdkEventLogger.logException(e)
        }
    }
}
