/*
 * Carries an error reply to a micro app request. The request's micro app event, the micro app
 * version and the error type's flag are encoded into the payload returned to the device.
 * encodeData wraps the encoder's bytes through ByteArrayTransformer with the caller's id and
 * version, and returns an empty array once a FileException has been logged. The parcel adds the
 * micro app version and the error type's ordinal after the base fields, and the Parcel constructor
 * reads them back in that order.
 */
package com.solrerio.blesdk.model.devicedata

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.ByteArrayTransformer
import com.solrerio.SdkEventLogger
import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.device.event.request.MicroAppRequest
import com.solrerio.blesdk.model.microapp.enumerate.MicroAppErrorType
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.blesdk.obfuscated.FileException
import com.solrerio.blesdk.obfuscated.MicroAppErrorRequestEncoder
import com.solrerio.putLoggable
import org.json.JSONObject

class MicroAppErrorData(request: MicroAppRequest, message: DeviceMessage?, val microAppVersion: Version, val errorType: MicroAppErrorType) :
        DeviceData(request, message) {

    constructor(microAppRequest: MicroAppRequest, microAppVersion: Version, errorType: MicroAppErrorType) :
            this(microAppRequest, null, microAppVersion, errorType)

    override fun encodeData(id: Short, version: Version): ByteArray {
        return try {
            // The cast expects deviceRequest to be the MicroAppRequest given to the constructor.
            // Only the major and minor parts of the micro app version are copied into a new
            // Version for the encoder.
            ByteArrayTransformer.INSTANCE.encode(id, version, MicroAppErrorRequestEncoder(
                    (deviceRequest as MicroAppRequest).microAppEvent,
                    Version(microAppVersion.major, microAppVersion.minor),
                    errorType.flag).data)
        } catch (e: FileException) {
            SdkEventLogger.logException(e)
            // Callers get an empty array instead of an exception, so a zero-length result means
            // the encoding failed.
            ByteArray(0)
        }
    }

    /**
     * Compares only the micro app version and error type, and hashCode uses the same two fields,
     * so equal objects get equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MicroAppErrorData

        if (microAppVersion != other.microAppVersion) return false
        if (errorType != other.errorType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = microAppVersion.hashCode()
        result = 31 * result + errorType.hashCode()
        return result
    }

    override fun buildDataJson(): JSONObject {
        return super.buildDataJson()
                .putLoggable(BleDataField.MICRO_APP_VERSION, microAppVersion.toString())
                .putLoggable(BleDataField.MICRO_APP_ERROR_TYPE, errorType.logName)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeParcelable(microAppVersion, flags)
        // The enum is stored by ordinal, so reordering MicroAppErrorType constants changes which
        // type existing parcels decode to.
        parcel?.writeInt(errorType.ordinal)
    }

    companion object {
        @JvmField
        val CREATOR = MicroAppErrorCreator()
    }

    class MicroAppErrorCreator : Parcelable.Creator<MicroAppErrorData> {
        override fun newArray(size: Int): Array<MicroAppErrorData?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): MicroAppErrorData {
            return MicroAppErrorData(parcel)
        }

    }

    /**
     * The request and the version must be present in the parcel or !! throws, while the message
     * may be null.
     */
    constructor(parcel: Parcel) : this(
             parcel.readParcelable<MicroAppRequest>(MicroAppRequest::class.java.classLoader)!!,
             parcel.readParcelable<DeviceMessage>(DeviceMessage::class.java.classLoader),
             parcel.readParcelable<Version>(Version::class.java.classLoader)!!,
             MicroAppErrorType.values()[parcel.readInt()])
}
