/*
 * Holds the reply to a ring-my-phone micro app request, built from the request's micro app event
 * and a micro app version. encodeData wraps the bytes of a MicroAppEventResponse through
 * ByteArrayTransformer with the caller's id and version. It falls back to an empty array after
 * logging a FileException. Equality and hashing combine the base request and message with the
 * version. The parcel adds the version after the base fields.
 */
package com.solrerio.blesdk.model.devicedata

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.ByteArrayTransformer
import com.solrerio.SdkEventLogger
import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.device.event.request.MicroAppRequest
import com.solrerio.blesdk.device.event.request.RingMyPhoneMicroAppRequest
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.blesdk.obfuscated.FileException
import com.solrerio.blesdk.obfuscated.MicroAppEventResponse
import com.solrerio.putLoggable
import org.json.JSONObject

class RingMyPhoneMicroAppData(request: RingMyPhoneMicroAppRequest, message: DeviceMessage?, val microAppVersion: Version)
    : DeviceData(request, message) {

    constructor(ringPhoneRequest: RingMyPhoneMicroAppRequest, microAppVersion: Version) : this(ringPhoneRequest, null, microAppVersion)

    override fun encodeData(id: Short, version: Version): ByteArray {
        return try {
            // The stored request is cast to MicroAppRequest to read its microAppEvent, and only
            // the major and minor parts of the micro app version are copied into a new Version.
            ByteArrayTransformer.INSTANCE.encode(id, version,
                    MicroAppEventResponse(
                            (deviceRequest as MicroAppRequest).microAppEvent,
                            Version(microAppVersion.major, microAppVersion.minor)
                    ).data)
        } catch (e: FileException) {
            SdkEventLogger.logException(e)
            // An empty array signals that encoding failed, since the exception is logged rather
            // than thrown.
            ByteArray(0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as RingMyPhoneMicroAppData

        if (microAppVersion != other.microAppVersion) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Mixes the version into the base hash, which covers the request and message. For example,
        // a base of 5 and a version hash of 2 give 31 * 5 + 2 = 157.
        result = 31 * result + microAppVersion.hashCode()
        return result
    }

    override fun buildDataJson(): JSONObject {
        return super.buildDataJson()
                .putLoggable(BleDataField.MICRO_APP_VERSION, microAppVersion.toString())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeParcelable(microAppVersion, flags)
    }

    /**
     * Reads the request, then the message, then the version, matching writeToParcel. The request
     * and version must be non-null or !! throws.
     */
    constructor(parcel: Parcel) : this(
         parcel.readParcelable<RingMyPhoneMicroAppRequest>(RingMyPhoneMicroAppRequest::class.java.classLoader)!!,
         parcel.readParcelable<DeviceMessage>(DeviceMessage::class.java.classLoader),
         parcel.readParcelable<Version>(Version::class.java.classLoader)!!)

    companion object {
        @JvmField
        val CREATOR = RingMyPhoneMicroAppCreator()
    }


    class RingMyPhoneMicroAppCreator : Parcelable.Creator<RingMyPhoneMicroAppData> {
        override fun newArray(size: Int): Array<RingMyPhoneMicroAppData?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): RingMyPhoneMicroAppData {
            return RingMyPhoneMicroAppData(parcel)
        }

    }

}
