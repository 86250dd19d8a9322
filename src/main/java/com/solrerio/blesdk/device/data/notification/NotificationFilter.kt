/*
 * Builds the per-app notification filter record sent to a device, and carries it through parcels
 * and JSON logs. An instance starts from a package name, whose CRC identifies the app, and
 * optional settings are then attached through chaining setters. encode packs each set value as a
 * tag-length-value field and prefixes the whole with a two-byte little-endian length.
 * writeToParcel and the parcel constructor must keep the same field order. The sender and priority
 * setters normalise their input, so the stored values are what gets encoded, compared and
 * parcelled.
 */
package com.solrerio.blesdk.device.data.notification

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.BleConstants
import com.solrerio.SdkEventLogger
import com.solrerio.MAX_UNSIGNED_VALUE
import com.solrerio.MIN_UNSIGNED_VALUE
import com.solrerio.intToHexString
import com.solrerio.prepareForEncoding
import com.solrerio.putLoggable
import com.solrerio.truncateToByteLength
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.model.notification.filter.NotificationIconConfig
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.blesdk.obfuscated.CrcCalculator
import com.solrerio.blesdk.obfuscated.DataTag
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONException
import org.json.JSONObject

class NotificationFilter : JSONAbleObject, Parcelable {

    companion object {

        /**
         * Upper limit for the sender bytes. With the two header bytes that encodeField adds, a
         * 97-byte value gives a 99-byte field, which is under the 100-byte cap.
         */
        @Keep
        const val MAX_SENDER_NAME_LENGTH_IN_BYTE = 97

        @Keep
        @JvmField
        val MIN_PRIORITY: Short = Byte.MIN_UNSIGNED_VALUE

        @Keep
        @JvmField
        val MAX_PRIORITY: Short = Byte.MAX_UNSIGNED_VALUE

        @JvmField
        val CREATOR = Creator()
    }

    val appPackageName: String
    /**
     * Only the low 32 bits go out in encode. equals and hashCode compare this value instead of
     * appPackageName.
     */
    var appBundleCrc: Long
        private set
    /**
     * This class assigns it only from a parcel, so filters built by the other constructors encode
     * group ID 0.
     */
    private var groupId: Byte = 0
    var sender: String = ""
        private set(value) {
            // This runs on every assignment, including the one in the parcel constructor, so the
            // stored sender is always the truncateToByteLength result.
            field = truncateToByteLength(
                value,
                MAX_SENDER_NAME_LENGTH_IN_BYTE
            )
        }
    var priority: Short = 255
        private set(value) {
            // Out-of-range values become -1, which encode treats as no priority and skips. For
            // example, 300 is stored as -1 and no PRIORITY field is written.
            field = if (value in MIN_PRIORITY..MAX_PRIORITY) value else -1
        }
    var handMovingConfig: NotificationHandMovingConfig? = null
        private set
    var iconConfig: NotificationIconConfig? = null
        private set
    var vibePattern: NotificationVibePattern? = null
        private set

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Sender and priority pass
     * through their setters again, and a null package name throws at the !! check.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!) {
        appBundleCrc = parcel.readLong()
        groupId = parcel.readByte()
        sender = parcel.readString() ?: ""
        priority = parcel.readInt().toShort()
        handMovingConfig = parcel.readParcelable(NotificationHandMovingConfig::class.java.classLoader)
        vibePattern = parcel.readSerializable() as NotificationVibePattern?
        iconConfig = parcel.readParcelable(NotificationIconConfig::class.java.classLoader)
    }

    constructor(appPackageName: String) {
        this.appPackageName = appPackageName
        // CRC32 over the package name bytes followed by a zero terminator
        appBundleCrc = CrcCalculator.computeChecksum(
            appPackageName.toByteArray(BleConstants.instance.utf8Charset).plus(0x00.toByte()),
            CrcCalculator.CrcType.CRC32
        )
    }

    constructor(appPackageName: String, handMovingConfig: NotificationHandMovingConfig, vibePattern: NotificationVibePattern)
        : this(appPackageName) {
        this.handMovingConfig = handMovingConfig
        this.vibePattern = vibePattern
    }

    /**
     * Produces a tag byte, a one-byte length and then the value. A total over 100 bytes returns an
     * empty array, so that field is silently left out of encode's output: a 97-byte value gives 99
     * bytes and is written, while a 99-byte value gives 101 and is dropped.
     */
    private fun encodeField(dataTag: Byte, value: ByteArray): ByteArray {
        val fieldLength = 1 + 1 + value.size
        return if (fieldLength <= 100) {
            ByteBuffer.allocate(fieldLength)
                .order(ByteOrder.LITTLE_ENDIAN)
                .put(dataTag)
                .put(value.size.toByte())
                .put(value)
                .array()
        } else {
            ByteArray(0)
        }
    }

    fun encode(): ByteArray {
        ByteArrayOutputStream().apply {
            // For the CRC field, the Long is cut to its low 32 bits and written little-endian as
            // four bytes.
            write(
                encodeField(
                    DataTag.APP_BUNDLE_CRC32.code,
                    ByteBuffer.allocate(4)
                        .order(ByteOrder.LITTLE_ENDIAN)
                        .putInt(appBundleCrc.toInt())
                        .array()
                )
            )
            write(
                encodeField(
                    DataTag.GROUP_ID.code,
                    byteArrayOf(groupId)
                )
            )
            // An empty sender and a priority of -1 are omitted. The remaining optional fields are
            // omitted when null, and all fields keep this fixed order.
            if (sender.isNotEmpty()) {
                write(
                    encodeField(
                        DataTag.SENDER_NAME.code,
                        prepareForEncoding(sender)
                            .toByteArray(BleConstants.instance.utf8Charset)
                    )
                )
            }

            if (priority != (-1).toShort()) {
                // toByte keeps the low eight bits, so a priority of 200 is sent as 0xC8.
                write(
                    encodeField(
                        DataTag.PRIORITY.code,
                        byteArrayOf(priority.toByte())
                    )
                )
            }

            handMovingConfig?.let {
                write(encodeField(DataTag.HAND_MOVING.code, it.toByteArray()))
            }

            vibePattern?.let {
                write(encodeField(DataTag.VIBE.code, byteArrayOf(it.code)))
            }

            iconConfig?.let {
                write(encodeField(DataTag.ICON_IMAGE.code, it.encode()))
            }

            val data = toByteArray()

            // Writes the field data's size as a two-byte little-endian short, then the data
            // itself; the 1 + 1 reserves those two bytes. For example, 12 bytes of fields produce
            // 0C 00 followed by those bytes.
            return ByteBuffer.allocate(1 + 1 + data.size)
                .order(ByteOrder.LITTLE_ENDIAN)
                .putShort(data.size.toShort())
                .put(data).array()
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NotificationFilter

        // Identity goes by the CRC plus the settings. appPackageName is not compared, which
        // matches hashCode.
        if (appBundleCrc != other.appBundleCrc) return false
        if (groupId != other.groupId) return false
        if (sender != other.sender) return false
        if (priority != other.priority) return false
        if (handMovingConfig != other.handMovingConfig) return false
        if (vibePattern !== other.vibePattern) return false
        if (iconConfig != other.iconConfig) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appBundleCrc.hashCode()
        result = 31 * result + groupId
        result = 31 * result + sender.hashCode()
        result = 31 * result + priority
        // Null optional fields add no term to the hash.
        handMovingConfig?.let {
            result = 31 * result + it.hashCode()
        }
        vibePattern?.let {
            result = 31 * result + it.hashCode()
        }
        iconConfig?.let {
            result = 31 * result + it.hashCode()
        }
        return result
    }

    override fun toJSONObject(): JSONObject =
        JSONObject().apply {
            // A JSONException stops filling partway. The exception is logged and the partly filled
            // object is still returned.
            try {
                putLoggable(BleDataField.APP_PACKAGE_NAME, appPackageName)
                putLoggable(BleDataField.APP_BUNDLE_CRC, intToHexString(appBundleCrc.toInt()))
                putLoggable(BleDataField.GROUP_ID, groupId)
                putLoggable(BleDataField.SENDER, sender)
                putLoggable(BleDataField.PRIORITY, priority)
                putLoggable(BleDataField.HAND_MOVING_CONFIG, handMovingConfig?.toJSONObject())
                putLoggable(BleDataField.VIBE_PATTERN, vibePattern?.code)
                putLoggable(BleDataField.ICON_CONFIG, iconConfig?.toJSONObject())
            } catch (e: JSONException) {
                SdkEventLogger.instance.logException(e)
            }
        }

    /**
     * Each setter returns this, so calls can be chained after the constructor.
     */
    fun setHandMovingConfig(handMovingConfig: NotificationHandMovingConfig): NotificationFilter {
        this.handMovingConfig = handMovingConfig
        return this
    }

    fun setIconConfig(iconConfig: NotificationIconConfig): NotificationFilter {
        this.iconConfig = iconConfig
        return this
    }

    fun setPriority(priority: Short): NotificationFilter {
        this.priority = priority
        return this
    }

    fun setSender(sender: String): NotificationFilter {
        this.sender = sender
        return this
    }

    fun setVibePatternConfig(vibePattern: NotificationVibePattern): NotificationFilter {
        this.vibePattern = vibePattern
        return this
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.apply {
            // This field order is the contract with the parcel constructor, so change both
            // together.
            writeString(appPackageName)
            writeLong(appBundleCrc)
            writeByte(groupId)
            writeString(sender)
            writeInt(priority.toInt())
            writeParcelable(handMovingConfig, flags)
            writeSerializable(vibePattern)
            writeParcelable(iconConfig, flags)
        }
    }

    /**
     * Android uses this through the CREATOR field to rebuild filters and typed arrays from
     * parcels.
     */
    class Creator : Parcelable.Creator<NotificationFilter> {
        override fun createFromParcel(parcel: Parcel) =
            NotificationFilter(parcel)

        override fun newArray(size: Int) =
            arrayOfNulls<NotificationFilter?>(size)
    }
}
