package com.solrerio.blesdk.device.data

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.obfuscated.JSONKey
import com.solrerio.putLoggable
import org.json.JSONObject

/**
 * A two-part version as the device sends it: one unsigned byte each for major and minor.
 */
data class Version(val major: Byte, val minor: Byte) : JSONAbleObject(), Parcelable, Comparable<Version> {

    /** "major.minor", each part unsigned, e.g. "1.2". */
    val shortDescription: String
        get() = "${major.toInt() and 0xFF}.${minor.toInt() and 0xFF}"

    override fun compareTo(other: Version): Int {
        val byMajor = (major.toInt() and 0xFF).compareTo(other.major.toInt() and 0xFF)
        return if (byMajor != 0) byMajor else (minor.toInt() and 0xFF).compareTo(other.minor.toInt() and 0xFF)
    }

    override fun toJSONObject(): JSONObject = JSONObject()
        .putLoggable(JSONKey.MAJOR_VERSION, major.toInt() and 0xFF)
        .putLoggable(JSONKey.MINOR_VERSION, minor.toInt() and 0xFF)

    override fun toString(): String = shortDescription

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(major)
        parcel.writeByte(minor)
    }

    companion object CREATOR : Parcelable.Creator<Version> {
        override fun createFromParcel(parcel: Parcel): Version = Version(parcel.readByte(), parcel.readByte())

        override fun newArray(size: Int): Array<Version?> = arrayOfNulls(size)

        /**
         * Reads "major.minor" (both 0..255); anything else, or an empty string, gives null.
         */
        @JvmStatic
        fun fromValue(value: String?): Version? {
            val parts = value?.trim()?.split(".") ?: return null
            if (parts.size != 2) return null
            val major = parts[0].toIntOrNull() ?: return null
            val minor = parts[1].toIntOrNull() ?: return null
            if (major !in 0..255 || minor !in 0..255) return null
            return Version(major.toByte(), minor.toByte())
        }

        /** Reads the two bytes major, minor of a device info item; any other length gives null. */
        @JvmStatic
        fun fromValue(value: ByteArray): Version? = if (value.size == 2) Version(value[0], value[1]) else null

        @JvmStatic
        fun fromString(value: String?): Version? = fromValue(value)
    }
}
