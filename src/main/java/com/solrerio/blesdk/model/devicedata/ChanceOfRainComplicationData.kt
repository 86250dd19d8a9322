/*
 * Carries chance-of-rain info to the watch as a complication response, with or without the request
 * that asked for it. encodeData wraps the info's buildJson output under one key and serializes it
 * with the request id, while buildDataJson merges the info's toJSONObject into the base data JSON,
 * so the same info is given two different JSON forms. The parcel constructor reads request,
 * message and info in that order and requires the info to be present.
 */
package com.solrerio.blesdk.model.devicedata

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.DeviceResponseSerializer
import com.solrerio.JsonMerger
import com.solrerio.SdkEventLogger
import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.device.data.weather.ChanceOfRainInfo
import com.solrerio.blesdk.device.event.request.ChanceOfRainComplicationRequest
import org.json.JSONException
import org.json.JSONObject

class ChanceOfRainComplicationData private constructor(
    deviceRequest: ChanceOfRainComplicationRequest?,
    deviceMessage: DeviceMessage?,
    val chanceOfRainInfo: ChanceOfRainInfo


) : DeviceData(deviceRequest, deviceMessage) {

    constructor(chanceOfRainComplicationRequest: ChanceOfRainComplicationRequest, chanceOfRainInfo: ChanceOfRainInfo) : this(chanceOfRainComplicationRequest, null, chanceOfRainInfo)
    /**
     * With no request, deviceRequest is null, so encodeData passes a null request id to the
     * serializer.
     */
    constructor(chanceOfRainInfo: ChanceOfRainInfo) : this(null, null, chanceOfRainInfo)

    override fun encodeData(sequenceNumber: Short, protocolVersion: Version): ByteArray {

        return DeviceResponseSerializer.serialize(deviceRequest?.requestId, buildInfoJson())
    }

    private fun buildInfoJson(): JSONObject {
        return JSONObject().apply {
            try {
                put("chanceOfRainSSE._.config.info", chanceOfRainInfo.buildJson())

            } catch (e: JSONException) {
                // If building the info JSON fails, the exception is only logged and an empty
                // object is returned, so the response is still serialized, just without the info
                // key.
                SdkEventLogger.instance.logException(e)
            }
        }
    }

    /**
     * Only chanceOfRainInfo is compared; the request and message play no part, and hashCode uses
     * the same single field.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as ChanceOfRainComplicationData
        if (chanceOfRainInfo != other.chanceOfRainInfo) return false
        return true
    }

    override fun hashCode(): Int {
        return chanceOfRainInfo.hashCode()
    }

    override fun buildDataJson(): JSONObject {
        return JsonMerger.merge(super.buildDataJson(), chanceOfRainInfo.toJSONObject())
    }

    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(ChanceOfRainComplicationRequest::class.java.classLoader),
        parcel.readParcelable(DeviceMessage::class.java.classLoader),
        parcel.readParcelable<ChanceOfRainInfo>(ChanceOfRainInfo::class.java.classLoader)!!
    )

    /**
     * The info goes after the base fields because the parcel constructor reads request and message
     * first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeParcelable(chanceOfRainInfo, flags)
    }

    companion object CREATOR : Parcelable.Creator<ChanceOfRainComplicationData> {
        override fun createFromParcel(parcel: Parcel): ChanceOfRainComplicationData {
            return ChanceOfRainComplicationData(parcel)
        }

        override fun newArray(size: Int): Array<ChanceOfRainComplicationData?> {
            return arrayOfNulls(size)
        }
    }
}
