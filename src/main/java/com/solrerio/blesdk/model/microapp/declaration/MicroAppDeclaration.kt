package com.solrerio.blesdk.model.microapp.declaration

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.MicroAppMapper
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.model.microapp.customization.MicroAppCustomization
import com.solrerio.blesdk.model.microapp.enumerate.MicroAppId
import com.solrerio.blesdk.model.microapp.enumerate.MicroAppVariantId
import com.solrerio.blesdk.obfuscated.CrcCalculator
import com.solrerio.blesdk.obfuscated.JSONKey
import com.solrerio.byteToUnsignedShort
import com.solrerio.putLoggable
import org.json.JSONObject
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays

/**
 * MicroAppDeclaration is using during notification allocate MicroApp to a [MicroAppButton].
 * @property[data] is raw MicroApp declaration.
 * @property[customization] is optional [MicroAppCustomization] for MicroApp.
 */
class MicroAppDeclaration(
    val data: ByteArray,
    val customization: MicroAppCustomization?) : JSONAbleObject(), Parcelable {
    /**
     *  majorVersion (1 byte) as major version for MicroApp
     */
    val majorVersion: Byte
    /**
     *  minorVersion (1 byte) as minor version for MicroApp
     */
    val minorVersion: Byte
    /**
     *  microAppVersion (1 byte) as microAppVersion version for MicroApp
     */
    val microAppVersion: Byte
    /**
     *  microAppIdCode (2 bytes) as id of MicroApp
     */
    val microAppIdCode: Short
    /**
     *  hasCustomization (2 bytes) as a boolean value to check MicroApp have customization or not
     */
    val hasCustomization: Boolean
    /**
     *  runTime (1 byte) as a runtime of MicroApp
     */
    private val runTime: Short
    /**
     *  variationNumber (1 byte) as a variation number of MicroApp
     */
    val variationNumber: Byte
    /**
     *  microAppId as a id of MicroApp
     */
    val microAppId: MicroAppId
    /**
     *  microAppVariantId as a id of MicroAppVariantId
     */
    val microAppVariantId: MicroAppVariantId

    /**
     * Every field is read at a fixed little-endian offset, so data shorter than 11 bytes makes
     * these absolute reads throw IndexOutOfBoundsException.
     */
    init {
        val buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
        majorVersion = buffer.get(0)
        minorVersion = buffer.get(1)
        microAppVersion = buffer.get(2)
        // Reads offsets 3 and 4 with the low byte first; bytes 0x12 0x00 give 0x0012, which is 18.
        microAppIdCode = buffer.getShort(3)
        // Only a positive short at offsets 7 and 8 counts as true; zero, or a value of 0x8000 and
        // above (read as negative), gives false.
        hasCustomization = buffer.getShort(7) > 0
        // Widened as unsigned so that byte 0xFF logs as 255 rather than -1.
        runTime = buffer.get(9).byteToUnsignedShort()
        variationNumber = buffer.get(10)
        // calculate microAppId
        microAppId = MicroAppMapper.INSTANCE.getMicroAppId(microAppIdCode)
        microAppVariantId = MicroAppMapper.INSTANCE.getMicroAppVariantId(microAppIdCode)
    }

    /**
     * Only data and customization are compared, because every other field is derived from data.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MicroAppDeclaration) return false

        if (!Arrays.equals(data, other.data)) return false
        if (customization != other.customization) return false

        return true
    }

    override fun hashCode(): Int {
        var result = Arrays.hashCode(data)
        result = 31 * result + (customization?.hashCode() ?: 0)
        return result
    }

    /**
     * Order must match the Parcel constructor: the raw bytes first, then the customization.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.apply {
            writeByteArray(data)
            writeParcelable(customization, flags)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The CRC32 is recomputed over the whole raw data on every call.
     */
    override fun toJSONObject(): JSONObject = JSONObject()
            .putLoggable(JSONKey.MICRO_APP_ID, microAppId.name)
            .putLoggable(JSONKey.MICRO_APP_VERSION, microAppVersion)
            .putLoggable(JSONKey.MINOR_VERSION, minorVersion)
            .putLoggable(JSONKey.MAJOR_VERSION, majorVersion)
            .putLoggable(JSONKey.VARIATION_NUMBER, variationNumber)
            .putLoggable(JSONKey.VARIANT, microAppVariantId)
            .putLoggable(JSONKey.RUN_TIME, runTime)
            .putLoggable(JSONKey.HAS_CUSTOMIZATION, hasCustomization)
            .putLoggable(JSONKey.CRC, CrcCalculator.computeChecksum(data, CrcCalculator.CrcType.CRC32))

    constructor(parcel: Parcel) : this(
        parcel.createByteArray()!!,
        parcel.readParcelable<MicroAppCustomization>(MicroAppCustomization::class.java.classLoader)
    )

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MicroAppDeclaration> {
            override fun createFromParcel(parcel: Parcel): MicroAppDeclaration =
                MicroAppDeclaration(parcel)

            override fun newArray(size: Int): Array<MicroAppDeclaration?> =
                arrayOfNulls(size)
        }
    }
}
