/*
 * Holds a default notification icon plus optional per-type overrides kept in a Hashtable, and
 * serialises that mapping into a byte payload of icon records. setIconForType edits the overrides.
 * encode walks every NotificationType to build one record for each overridden type and one shared
 * record for the rest. getIcons lists the distinct icons that are referenced. Equality, hashing
 * and parceling all cover both the default icon and the override map.
 */
package com.solrerio.blesdk.model.notification.filter

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.BlesdkInstance
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.device.data.notification.NotificationType
import com.solrerio.blesdk.model.file.NotificationIcon
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.putLoggable
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Hashtable
import org.json.JSONObject

class NotificationIconConfig(private val defaultIcon: NotificationIcon) : JSONAbleObject(), Parcelable {

    /**
     * When encoding, a type that has no entry here falls back to the default icon. Hashtable
     * rejects null values, so a null icon is removed instead of stored.
     */
    private val typeIcons = Hashtable<NotificationType, NotificationIcon>()

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NotificationIconConfig

        if (defaultIcon != other.defaultIcon) return false
        if (typeIcons != other.typeIcons) return false

        return true
    }

    override fun hashCode(): Int {
        var result = defaultIcon.hashCode()
        result = 31 * result + typeIcons.hashCode()
        return result
    }

    override fun toJSONObject(): JSONObject =
        JSONObject().putLoggable(
            BleDataField.DEFAULT_ICON,
            defaultIcon.toJSONObject()
        ).apply {
            for ((key, value) in typeIcons) {
                this.put(key.logName, value.toJSONObject())
            }
        }

    fun getIconForType(notificationType: NotificationType): NotificationIcon? {
        return typeIcons[notificationType]
    }

    /**
     * A null icon clears the override for that type. The method returns this so that calls can be
     * chained.
     */
    fun setIconForType(notificationType: NotificationType, icon: NotificationIcon?): NotificationIconConfig {

        if (icon != null) {
            typeIcons[notificationType] = icon
        } else {
            typeIcons.remove(notificationType)
        }

        return this
    }

    // Each entry: type bitmask (short), length of the zero-terminated CRC string (byte), the string itself.
    fun encode(): ByteArray {

        val result: ByteArrayOutputStream = ByteArrayOutputStream()

        // Types without an own icon share one entry pointing at the default icon
        var defaultFlag: Int = 0

        // Iterating values() gives ordinal order, so the per-type records appear in that order and
        // the shared default record, if there is one, comes last.
        for (notiType in NotificationType.values()) {

            var f = typeIcons[notiType]

            // Each type's bit is taken from its ordinal: ordinal 0 gives 1 and ordinal 3 gives 8.
            val v: Int = 1 shl notiType.ordinal

            // An override whose file is empty counts as missing and is folded into the default
            // mask. For example, if only ordinals 0 and 2 lack usable icons, defaultFlag ends as
            // 0b101 = 5.
            if (f == null || f.isEmptyFile) {
                defaultFlag = defaultFlag or v
            } else {
                val crc = f.fileCrcHex.toByteArray(BlesdkInstance.UTF8_CHARSET)

                // The terminator is counted in the length byte. An 8-character CRC string gives 9
                // bytes of data and a 12-byte record.
                val data: ByteArray = crc.plus(0x00.toByte())

                ByteBuffer.allocate(data.size + 3).order(ByteOrder.LITTLE_ENDIAN)
                    .putShort(v.toShort()).put(data.size.toByte()).put(data)
                    .array().apply {
                        result.write(this)
                    }
            }
        }

        // When every type has its own non-empty icon, the mask stays 0 and no default record is
        // written.
        if (defaultFlag != 0) {
            val crc = defaultIcon.fileCrcHex.toByteArray(BlesdkInstance.UTF8_CHARSET)

            val data: ByteArray = crc.plus(0x00.toByte())

            ByteBuffer.allocate(data.size + 3).order(ByteOrder.LITTLE_ENDIAN)
                .putShort(defaultFlag.toShort()).put(data.size.toByte()).put(data)
                .array().apply {
                    result.write(this)
                }
        }

        return result.toByteArray()
    }

    fun getIcons(): Array<NotificationIcon> {
        // The default icon is added and the result passes through a HashSet, which collapses
        // duplicates by equals/hashCode. An icon shared by several types therefore appears once,
        // and the array order is not defined.
        return typeIcons.values.plus(defaultIcon).toHashSet().toTypedArray()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeParcelable(defaultIcon, flags)
        parcel?.writeSerializable(typeIcons)
    }

    companion object CREATOR : Parcelable.Creator<NotificationIconConfig> {
        override fun createFromParcel(parcel: Parcel): NotificationIconConfig {

            // The fields are read in the order writeToParcel wrote them: the default icon first,
            // then the map.
            val defaultIcon = parcel.readParcelable<NotificationIcon>(NotificationIcon::class.java.classLoader)

            return NotificationIconConfig(
                defaultIcon!!
            ).apply {
                typeIcons.putAll(parcel.readSerializable() as Hashtable<NotificationType, NotificationIcon>)
            }
        }

        override fun newArray(size: Int): Array<NotificationIconConfig?> {
            return arrayOfNulls(size)
        }
    }
}
