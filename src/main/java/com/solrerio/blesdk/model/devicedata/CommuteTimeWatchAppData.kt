/*
 * Carries either commute info or a device message as the response to a commute watch-app request.
 * Four public constructors choose which of request, message and info are set, and buildInfoJson
 * turns whichever is present into one JSON object under a single key before encodeData serializes
 * it with the request id. buildDataJson records the info's JSON, or JSONObject.NULL when there is
 * none. Equality and hashing add the info to the base class results.
 */
package com.solrerio.blesdk.model.devicedata

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.DeviceResponseSerializer
import com.solrerio.SdkEventLogger
import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.device.data.commutetime.CommuteTimeInfo
import com.solrerio.blesdk.device.event.request.CommuteTimeWatchAppRequest
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.putLoggable
import org.json.JSONException
import org.json.JSONObject

class CommuteTimeWatchAppData private constructor(
        deviceRequest: CommuteTimeWatchAppRequest?,
        deviceMessage: DeviceMessage?,
        val commuteTimeInfo: CommuteTimeInfo?) : DeviceData(deviceRequest, deviceMessage) {
    @Throws(IllegalArgumentException::class)
    constructor(commuteTimeWatchAppRequest: CommuteTimeWatchAppRequest, deviceMessage: DeviceMessage) : this(commuteTimeWatchAppRequest, deviceMessage, null)
    @Throws(IllegalArgumentException::class)
    constructor(commuteTimeInfo: CommuteTimeInfo) : this(null, null, commuteTimeInfo)
    @Throws(IllegalArgumentException::class)
    constructor(deviceMessage: DeviceMessage) : this(null, deviceMessage, null)
    @Throws(IllegalArgumentException::class)
    constructor(commuteTimeWatchAppRequest: CommuteTimeWatchAppRequest, commuteTimeInfo: CommuteTimeInfo) : this(commuteTimeWatchAppRequest, null, commuteTimeInfo)

    override fun encodeData(sequenceNumber: Short, protocolVersion: Version): ByteArray {
        return DeviceResponseSerializer.serialize(deviceRequest?.requestId, buildInfoJson())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        if (!super.equals(other)) return false
        other as CommuteTimeWatchAppData
        if (commuteTimeInfo != other.commuteTimeInfo) return false
        return true
    }

    private fun buildInfoJson(): JSONObject {
        val result = JSONObject()
        try {
            // Info takes precedence over the message: when commuteTimeInfo is set, deviceMessage
            // is ignored. Built from a DeviceMessage alone, the inner object has only message and
            // type; with neither set, it is an empty object.
            result.put("commuteApp._.config.commute_info", JSONObject().apply {
                if (commuteTimeInfo != null) {
                    put("dest", commuteTimeInfo.destination)
                    put("commute", commuteTimeInfo.commuteTimeInMinute)
                    put("traffic", commuteTimeInfo.traffic)
                } else {
                    deviceMessage?.let {
                        put("message", it.message)
                        // The message type is written by its wireName, not by its enum name.
                        put("type", it.type.wireName)
                    }
                }
            })
        } catch (e: JSONException) {
            // A failure is logged and result is returned as it stands, which may lack the
            // commute_info key.
            SdkEventLogger.instance.logException(e)
        }
        return result
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // A null commuteTimeInfo hashes as 0, in line with the null-tolerant comparison in equals.
        result = 31 * result + (commuteTimeInfo?.hashCode() ?: 0)
        return result
    }

    override fun buildDataJson(): JSONObject {
        return super.buildDataJson().putLoggable(BleDataField.COMMUTE_INFO, commuteTimeInfo?.toJSONObject() ?: JSONObject.NULL)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeParcelable(commuteTimeInfo, flags)
    }

    companion object CREATOR : Parcelable.Creator<CommuteTimeWatchAppData> {
        override fun createFromParcel(parcel: Parcel): CommuteTimeWatchAppData {
            return CommuteTimeWatchAppData(parcel)
        }

        override fun newArray(size: Int): Array<CommuteTimeWatchAppData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * All three are read as nullable, matching constructors that may leave any of them null; the
     * order is request, message, info.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readParcelable(CommuteTimeWatchAppRequest::class.java.getClassLoader()) as CommuteTimeWatchAppRequest?,
            parcel.readParcelable(DeviceMessage::class.java.getClassLoader()) as DeviceMessage?,
            parcel.readParcelable(CommuteTimeInfo::class.java.getClassLoader()) as CommuteTimeInfo?)
}
