/*
 * Answers a commute-time ETA micro-app request with an hour and minute plus the micro-app version.
 * Unlike the JSON-based device data, encodeData builds a MicroAppCommuteTimeRequest from the
 * request's micro-app event, the version's major and minor, and the time, then passes its data to
 * ByteArrayTransformer with the sequence number and protocol version. Equality, hashing and
 * buildDataJson all extend the base class results with version, hour and minute. Parcel order is
 * base fields, version, hour, minute.
 */
package com.solrerio.blesdk.model.devicedata

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.ByteArrayTransformer
import com.solrerio.SdkEventLogger
import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.device.event.request.CommuteTimeETAMicroAppRequest
import com.solrerio.blesdk.device.event.request.MicroAppRequest
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.blesdk.obfuscated.FileException
import com.solrerio.blesdk.obfuscated.MicroAppCommuteTimeRequest
import com.solrerio.putLoggable
import org.json.JSONObject

class CommuteTimeETAMicroAppData private constructor(
        deviceRequest: CommuteTimeETAMicroAppRequest,
        deviceMessage: DeviceMessage?,
        val microAppVersion: Version,
        val hour: Int,
        val minute: Int) : DeviceData(deviceRequest, deviceMessage) {
    /**
     * The only public constructor takes a non-null request and leaves the device message null.
     */
    constructor(commuteTimeETAMicroAppRequest: CommuteTimeETAMicroAppRequest, microAppVersion: Version, hour: Int, minute: Int) : this(commuteTimeETAMicroAppRequest, null, microAppVersion, hour, minute)
    override fun encodeData(sequenceNumber: Short, protocolVersion: Version): ByteArray {
        return try {
            // deviceRequest is cast to MicroAppRequest to reach its microAppEvent; only the major
            // and minor parts of microAppVersion go into the new Version.
            ByteArrayTransformer.INSTANCE.encode(sequenceNumber, protocolVersion, MicroAppCommuteTimeRequest(
                    (deviceRequest as MicroAppRequest).microAppEvent,
                    Version(microAppVersion.major, microAppVersion.minor),
                    hour,
                    minute
            ).data)
        } catch (e: FileException) {
            SdkEventLogger.instance.logException(e)
            // A FileException is logged and turned into an empty byte array, so callers get zero
            // bytes rather than an exception.
            byteArrayOf()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        if (!super.equals(other)) return false
        other as CommuteTimeETAMicroAppData
        if (microAppVersion != other.microAppVersion) return false
        if (hour != other.hour) return false
        if (minute != other.minute) return false
        return true
    }

    override fun hashCode(): Int {
        // Chains with multiplier 31: with a base hash of 1, a version hash of 0, hour 8 and minute
        // 30, result goes 31, 969, 30069.
        var result = super.hashCode()
        result = 31 * result + microAppVersion.hashCode()
        result = 31 * result + hour.hashCode()
        result = 31 * result + minute.hashCode()
        return result
    }

    override fun buildDataJson(): JSONObject {
        return super.buildDataJson().putLoggable(BleDataField.MICRO_APP_VERSION, microAppVersion.toString()).putLoggable(BleDataField.HOUR, hour).putLoggable(BleDataField.MINUTE, minute)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeParcelable(microAppVersion, flags)
        parcel?.writeInt(hour)
        parcel?.writeInt(minute)
    }

    companion object CREATOR : Parcelable.Creator<CommuteTimeETAMicroAppData> {
        override fun createFromParcel(parcel: Parcel): CommuteTimeETAMicroAppData {
            return CommuteTimeETAMicroAppData(parcel)
        }

        override fun newArray(size: Int): Array<CommuteTimeETAMicroAppData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads in writeToParcel order; a missing request or version makes the !! throw, while the
     * message may be null.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readParcelable<CommuteTimeETAMicroAppRequest>(CommuteTimeETAMicroAppRequest::class.java.getClassLoader())!!,
            parcel.readParcelable(DeviceMessage::class.java.getClassLoader()),
            parcel.readParcelable<Version>(Version::class.java.getClassLoader())!!,
            parcel.readInt(), parcel.readInt()
    )
}
