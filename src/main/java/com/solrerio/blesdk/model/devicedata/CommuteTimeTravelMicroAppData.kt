/*
 * Answers a commute time travel micro app request with a travel time in minutes. encodeData splits
 * the minutes into hours and minutes and packs them with the request's micro app event and version
 * into a MicroAppCommuteTimeRequest. ByteArrayTransformer then frames that under the given id and
 * version. The public constructor leaves the device message null, and the parcel path reads
 * request, message, version and travel time in the order writeToParcel writes them.
 */
package com.solrerio.blesdk.model.devicedata

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.ByteArrayTransformer
import com.solrerio.SdkEventLogger
import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.device.event.request.CommuteTimeTravelMicroAppRequest
import com.solrerio.blesdk.device.event.request.MicroAppRequest
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.blesdk.obfuscated.FileException
import com.solrerio.blesdk.obfuscated.MicroAppCommuteTimeRequest
import com.solrerio.putLoggable
import org.json.JSONObject

/**
 * The travel time answering a commute time travel micro app request; the watch shows it on the
 * hands as hours and minutes.
 */
class CommuteTimeTravelMicroAppData private constructor(
        deviceRequest: CommuteTimeTravelMicroAppRequest,
        deviceMessage: DeviceMessage?,
        val microAppVersion: Version,
        val travelTimeInMinute: Int) : DeviceData(deviceRequest, deviceMessage) {
    /**
     * Data built on the phone has no device message, so null is passed.
     */
    constructor(commuteTimeTravelMicroAppRequest: CommuteTimeTravelMicroAppRequest, microAppVersion: Version, travelTimeInMinute: Int) : this(commuteTimeTravelMicroAppRequest, null, microAppVersion, travelTimeInMinute)

    /** Encoded as a binary micro-app frame, like the ETA data. */
    override fun encodeData(id: Short, version: Version): ByteArray {
        // A FileException is logged and turned into an empty payload; other exceptions propagate.
        return try {
            ByteArrayTransformer.INSTANCE.encode(id, version, MicroAppCommuteTimeRequest(
                    (deviceRequest as MicroAppRequest).microAppEvent,
                    Version(microAppVersion.major, microAppVersion.minor),
                    travelTimeInMinute / 60,
                    travelTimeInMinute % 60
            ).data)
        } catch (e: FileException) {
            SdkEventLogger.instance.logException(e)
            byteArrayOf()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        // Base class equality is checked first, then the two fields of this class.
        if (!super.equals(other)) return false
        other as CommuteTimeTravelMicroAppData
        if (microAppVersion != other.microAppVersion) return false
        if (travelTimeInMinute != other.travelTimeInMinute) return false
        return true
    }

    override fun hashCode(): Int {
        // Adds the same two fields to the base hash as equals compares.
        var result = super.hashCode()
        result = 31 * result + microAppVersion.hashCode()
        result = 31 * result + travelTimeInMinute
        return result
    }

    override fun buildDataJson(): JSONObject {
        // The version is logged through toString as "major.minor".
        return super.buildDataJson().putLoggable(BleDataField.MICRO_APP_VERSION, microAppVersion.toString())
                .putLoggable(BleDataField.TRAVEL_TIME_IN_MINUTE, travelTimeInMinute)
    }

    /** Same order as the Parcel constructor: base fields, version, travel time. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // writeParcelable also writes the class name, which readParcelable needs to rebuild the
        // Version with its class loader.
        parcel.writeParcelable(microAppVersion, flags)
        parcel.writeInt(travelTimeInMinute)
    }

    companion object CREATOR : Parcelable.Creator<CommuteTimeTravelMicroAppData> {
        override fun createFromParcel(parcel: Parcel): CommuteTimeTravelMicroAppData {
            return CommuteTimeTravelMicroAppData(parcel)
        }

        override fun newArray(size: Int): Array<CommuteTimeTravelMicroAppData?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
            parcel.readParcelable<CommuteTimeTravelMicroAppRequest>(CommuteTimeTravelMicroAppRequest::class.java.getClassLoader())!!,
            parcel.readParcelable(DeviceMessage::class.java.getClassLoader()),
            parcel.readParcelable<Version>(Version::class.java.getClassLoader())!!,
            parcel.readInt()
    )
}
