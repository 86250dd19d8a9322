/*
 * Models one phone notification to forward to a device, and serializes it three ways: a
 * little-endian byte frame for transmission, a Parcel, and a JSON log entry. The constructor
 * stores title, sender and message after passing each through truncateToByteLength with its size
 * constant. It also derives a CRC32 of the package name, which the Parcel path then overwrites
 * with the parceled value. toByteArray builds a fixed 10-byte header and appends uid, that
 * checksum and the three UTF-8 strings. Equality and hashing use the checksum, not the package
 * name itself.
 */
package com.solrerio.blesdk.device.data.notification

import com.solrerio.truncateToByteLength
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.BleConstants
import com.solrerio.StringTruncator
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.blesdk.obfuscated.CrcCalculator
import com.solrerio.intToHexString
import com.solrerio.putLoggable
import org.json.JSONObject
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays

class AppNotification(
    val type: NotificationType,
    val uid: Int,
    val appPackageName: String,
    title: String,
    sender: String,
    message: String,
    val flags: Array<NotificationFlag>,
) : JSONAbleObject(), Parcelable {
    companion object {
        @Keep
        const val MAX_TITLE_LENGTH_IN_BYTE = 99

        @Keep
        const val MAX_SENDER_LENGTH_IN_BYTE = 97

        @Keep
        const val MAX_MESSAGE_LENGTH_IN_BYTE = 249

        @JvmField
        val CREATOR = AppNotificationCreator()
    }

    // CRC32 of the package name bytes followed by a zero byte
    private var appBundleCrc: Long = CrcCalculator.computeChecksum(
            (appPackageName.toByteArray(BleConstants.instance.utf8Charset) + 0.toByte()),
            CrcCalculator.CrcType.CRC32
    )

    /**
     * Returns the CRC as computed from the package name, or as restored from a Parcel; only the
     * Parcel constructor reassigns it.
     */
    fun getAppBundleCrc(): Long {
        return appBundleCrc
    }

    val title: String
    val sender: String
    val message: String

    /**
     * Runs after the appBundleCrc initializer, in declaration order; the stored strings, not the
     * constructor arguments, feed the byte frame, equality and JSON.
     */
    init {
        this@AppNotification.title = truncateToByteLength(title, MAX_TITLE_LENGTH_IN_BYTE)
        this@AppNotification.sender = truncateToByteLength(sender, MAX_SENDER_LENGTH_IN_BYTE)
        this@AppNotification.message = truncateToByteLength(message, MAX_MESSAGE_LENGTH_IN_BYTE)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads in exactly the order writeToParcel writes. Delegating to the primary constructor
     * recomputes the CRC and calls truncateToByteLength again, then the body overwrites the CRC
     * with the parceled value.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readSerializable() as NotificationType,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            NotificationFlag.parseFlags(parcel.createStringArray()!!)
    ) {
        appBundleCrc = parcel.readLong()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(type)
        dest.writeInt(uid)
        dest.writeString(appPackageName)
        dest.writeString(title)
        dest.writeString(sender)
        dest.writeString(message)
        // Flags are stored by log name; the Parcel constructor hands the resulting string array to
        // NotificationFlag.parseFlags.
        dest.writeStringArray(this.flags.map { it.logName }.toTypedArray())
        dest.writeLong(appBundleCrc)
    }

    /**
     * Produces exactly length bytes: a 10-byte header, then uid and the low 32 bits of the CRC as
     * little-endian ints, then title, sender and message as UTF-8. Example: strings of 2, 3 and 0
     * bytes give length 18 + 2 + 3 + 0 = 23, split into a 10-byte header and a 13-byte tail.
     */
    fun toByteArray(): ByteArray {

        val dataLength = 10

        val buffer = ByteBuffer.allocate(dataLength).order(ByteOrder.LITTLE_ENDIAN)

        val titleHeaderSize: Byte = 4
        val senderHeaderSize: Byte = 4
        // 10 + 4 + 4 = 18: the header plus the two 4-byte ints at the start of the tail, so length
        // counts every byte of the frame.
        val headerSize: Byte = (dataLength + titleHeaderSize + senderHeaderSize).toByte()

        val typeValue: Byte = type.code
        val flagValue: Byte = getFlagsMask()

        val titleInBytes = StringTruncator.toDeviceString(title).toByteArray(BleConstants.instance.utf8Charset)
        val senderInBytes = StringTruncator.toDeviceString(sender).toByteArray(BleConstants.instance.utf8Charset)
        val messageInBytes = StringTruncator.toDeviceString(message).toByteArray(BleConstants.instance.utf8Charset)

        // Counts the whole frame including the header; the total is written as a little-endian
        // short, and each string size in a single byte.
        val length = (headerSize + titleInBytes.size + senderInBytes.size + messageInBytes.size).toShort()

        // Fixed 10-byte header: total length, header length, type, flags, field sizes
        buffer.putShort(length)
        buffer.put(dataLength.toByte())
        buffer.put(typeValue)
        buffer.put(flagValue)
        buffer.put(titleHeaderSize)
        buffer.put(senderHeaderSize)
        buffer.put(titleInBytes.size.toByte())
        buffer.put(senderInBytes.size.toByte())
        buffer.put(messageInBytes.size.toByte())

        // headerBuffer is the full output: the 10 header bytes go first, then the tail fills the
        // rest exactly.
        val headerBuffer = ByteBuffer.allocate(length.toInt()).order(ByteOrder.LITTLE_ENDIAN)
        headerBuffer.put(buffer.array())

        // The tail is everything after the 10-byte header: 8 bytes of ints plus the string bytes.
        val finalBuffer = ByteBuffer.allocate(length - dataLength).order(ByteOrder.LITTLE_ENDIAN)
        finalBuffer.putInt(uid)
        // Only the low 32 bits of the Long CRC are sent.
        finalBuffer.putInt(appBundleCrc.toInt())
        finalBuffer.put(titleInBytes)
        finalBuffer.put(senderInBytes)
        finalBuffer.put(messageInBytes)

        headerBuffer.put(finalBuffer.array())
        return headerBuffer.array()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AppNotification

        if (type != other.type) return false
        if (uid != other.uid) return false
        if (appBundleCrc != other.appBundleCrc) return false
        if (title != other.title) return false
        if (sender != other.sender) return false
        if (message != other.message) return false
        // Flag arrays must match element by element in the same order; the package name is
        // compared only through its CRC.
        if (!Arrays.equals(flags, other.flags)) return false

        return true
    }

    /**
     * ORs the codes of all flags into one byte; an empty array gives 0, and codes 0x01 and 0x04
     * would give 0x05.
     */
    fun getFlagsMask(): Byte {
        return flags.map {
            it.code.toInt()
        }.fold(0) { acc, i ->
            acc or i
        }.toByte()
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + uid
        result = 31 * result + appBundleCrc.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + sender.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + Arrays.hashCode(flags)
        return result
    }

    override fun toJSONObject(): JSONObject {
        return JSONObject().apply {
            putLoggable(BleDataField.TYPE, type.logName)
            putLoggable(BleDataField.UID, uid)
            putLoggable(BleDataField.APP_PACKAGE_NAME, appPackageName)
            putLoggable(BleDataField.APP_BUNDLE_CRC, intToHexString(appBundleCrc.toInt()))
            putLoggable(BleDataField.TITLE, title)
            putLoggable(BleDataField.SENDER, sender)
            // The message is logged only as its String.length in UTF-16 units and the CRC32 of its
            // UTF-8 bytes, never as text.
            putLoggable(BleDataField.MESSAGE_LENGTH, message.length)
            putLoggable(
                    BleDataField.MESSAGE_CRC, intToHexString(
                    CrcCalculator.computeChecksum(
                            message.toByteArray(BleConstants.instance.utf8Charset), CrcCalculator.CrcType.CRC32
                    ).toInt()
            )
            )
            putLoggable(BleDataField.FLAGS, org.json.JSONArray(flags.map { it.logName }))
        }
    }

    class AppNotificationCreator : Parcelable.Creator<AppNotification> {

        override fun createFromParcel(parcel: Parcel): AppNotification {
            return AppNotification(parcel)
        }

        override fun newArray(size: Int): Array<AppNotification?> {
            return arrayOfNulls(size)
        }
    }
}
