/*
 * Wraps a BuddyChallenge config as device data for the watch app, tied to an optional player-data
 * request and an optional device message. encodeData serializes, under the request's id, a JSON
 * object whose single key carries the config with its players, while buildDataJson merges the
 * config's own JSON into the base data JSON. Parcel writing puts the base fields first and the
 * config last, which matches the read order of the private parcel constructor.
 */
package com.solrerio.blesdk.model.devicedata

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.DeviceResponseSerializer
import com.solrerio.JsonMerger
import com.solrerio.SdkEventLogger
import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.device.event.request.BuddyChallengePlayerDataUpdatedRequest
import com.solrerio.blesdk.obfuscated.BuddyChallenge
import org.json.JSONException
import org.json.JSONObject

class BuddyChallengeWatchAppData private constructor(
    deviceRequest: BuddyChallengePlayerDataUpdatedRequest?,
    deviceMessage: DeviceMessage?,
    private val config: BuddyChallenge

) : DeviceData(deviceRequest, deviceMessage) {

    /**
     * sequenceNumber and protocolVersion are not used here; the bytes come only from the request
     * id, which is null when there is no request, and the sync JSON.
     */
    override fun encodeData(sequenceNumber: Short, protocolVersion: Version): ByteArray {
        return DeviceResponseSerializer.serialize(deviceRequest?.requestId, buildSyncJson())
    }

    override fun buildDataJson(): JSONObject {
        return JsonMerger.merge(super.buildDataJson(), config.toJSONObject())
    }

    private fun buildSyncJson(): JSONObject {
        return JSONObject().apply {
            try {
                put("buddyChallengeApp._.config.sync", config.toJsonWithPlayers())
            } catch (e: JSONException) {
                // On failure the exception is only logged and the JSON is returned without the
                // sync key, so encoding still produces a response.
                SdkEventLogger.instance.logException(e)
            }
        }
    }

    /**
     * Only config is compared, so two instances with different requests or messages but the same
     * config are equal, and hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as BuddyChallengeWatchAppData
        if (config != other.config) return false
        return true
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeParcelable(config, flags)
    }

    companion object CREATOR : Parcelable.Creator<BuddyChallengeWatchAppData> {

        override fun createFromParcel(parcel: Parcel): BuddyChallengeWatchAppData {
            return BuddyChallengeWatchAppData(parcel)
        }

        override fun newArray(size: Int): Array<BuddyChallengeWatchAppData?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(BuddyChallengePlayerDataUpdatedRequest::class.java.classLoader),
        parcel.readParcelable(DeviceMessage::class.java.classLoader),
        parcel.readParcelable<BuddyChallenge>(BuddyChallenge::class.java.classLoader)!!
    )
}
