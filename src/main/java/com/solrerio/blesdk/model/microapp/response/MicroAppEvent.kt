/*
 * Parses a fixed-layout little-endian micro app event record from the bytes it is built with. The
 * init block splits out the version, encoded id, variation, context, activity, event, request and
 * event-type fields, then resolves the app id and variant from the encoded id. The raw array is
 * the single source of truth: equality, hashing and parceling all use it, and reading from a
 * parcel runs the same parse again.
 */
package com.solrerio.blesdk.model.microapp.response

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.MicroAppMapper
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.model.microapp.enumerate.MicroAppId
import com.solrerio.blesdk.model.microapp.enumerate.MicroAppVariantId
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.putLoggable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONObject

/**
 * The array must hold at least 9 bytes, because offsets 0 to 8 are read with no length check; a
 * shorter array makes the absolute gets throw IndexOutOfBoundsException.
 */
class MicroAppEvent internal constructor(private val data: ByteArray) : JSONAbleObject(), Parcelable {
    private val microAppVersion: Byte
    private val encodedId: Short
    val microAppId: MicroAppId
    val variant: MicroAppVariantId
    private var variationNumber: Byte
    private var eventId: Byte
    val requestId: Byte
    private var contextNumber: Byte
    private var activityId: Byte
    private var eventType: Byte

    private constructor(parcel: Parcel) : this(parcel.createByteArray()!!)

    init {
        val wrap = ByteBuffer.wrap(this.data).order(ByteOrder.LITTLE_ENDIAN)
        this.microAppVersion = wrap.get(0)
        // Reads bytes 1 and 2 with the low byte first, so the bytes 0x34, 0x12 give an encodedId
        // of 0x1234.
        this.encodedId = wrap.getShort(1)
        this.variationNumber = wrap.get(3)
        this.contextNumber = wrap.get(4)
        this.activityId = wrap.get(5)
        this.eventId = wrap.get(6)
        this.requestId = wrap.get(7)
        this.eventType = wrap.get(8)

        // The id and the variant both come from the same 16-bit value, so one encodedId fixes
        // both.
        this.microAppId = MicroAppMapper.INSTANCE.getMicroAppId(this.encodedId)
        this.variant = MicroAppMapper.INSTANCE.getMicroAppVariantId(this.encodedId)
    }

    fun getData(): ByteArray {
        return data
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        // Equality is by byte content, so two separate events parsed from identical bytes are
        // equal; hashCode matches this.
        val event = other as MicroAppEvent?
        return data.contentEquals(event!!.data)
    }

    override fun hashCode(): Int {
        return data.contentHashCode()
    }

    override fun toJSONObject(): JSONObject {
        return JSONObject()
            .putLoggable(BleDataField.MICRO_APP_ID, microAppId.name)
            .putLoggable(BleDataField.VARIANT, variant)
            .putLoggable(BleDataField.MICRO_APP_VERSION, microAppVersion)
            .putLoggable(BleDataField.VARIATION_NUMBER, variationNumber)
            .putLoggable(BleDataField.CONTEXT_NUMBER, contextNumber)
            .putLoggable(BleDataField.ACTIVITY_ID, activityId)
            .putLoggable(BleDataField.EVENT_ID, eventId)
            .putLoggable(BleDataField.REQUEST_ID, requestId)
            .putLoggable(BleDataField.MICRO_APP_EVENT, eventType)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the raw bytes go into the parcel. The private Parcel constructor reads them back,
        // and the init block derives every field again.
        dest?.writeByteArray(this.data)
    }

    companion object CREATOR : Parcelable.Creator<MicroAppEvent> {
        override fun createFromParcel(parcel: Parcel) = MicroAppEvent(parcel)
        override fun newArray(size: Int): Array<MicroAppEvent?> = arrayOfNulls(size)
    }
}
