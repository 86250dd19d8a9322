/*
 * Wraps a vibration strength setting as a config item under the VIBE_STRENGTH key, and moves it
 * between a level enum and the one byte the device uses. Outgoing data is always the level's fixed
 * byte value. An incoming byte is bucketed by fromValue, so every byte maps to some level. For
 * Parcelable transport the level is written by enum name after the superclass fields, and the
 * Parcel constructor must read them back in that same order.
 */
package com.solrerio.blesdk.device.data.config

import android.os.Parcel
import android.os.Parcelable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Locale

class VibeStrengthConfig : DeviceConfigItem {

    enum class VibeStrengthLevel(val value: Byte) {
        OFF(0),
        LOW(50),
        MEDIUM(75),
        HIGH(100);

        val logName: String = this.name.toLowerCase(Locale.US)

        companion object {
            // Up to 25: off, up to 50: low, up to 75: medium, above: high
            fun fromValue(value: Byte): VibeStrengthLevel {
                return when {
                    // The comparison is on the signed Byte, so a raw byte above 127 arrives
                    // negative and lands in OFF; for example, 200 reads as -56.
                    value <= 25 -> OFF
                    value <= 50 -> LOW
                    value <= 75 -> MEDIUM
                    else -> HIGH
                }
            }
        }
    }

    val vibeStrengthLevel: VibeStrengthLevel

    constructor(vibeStrengthLevel: VibeStrengthLevel) : super(DeviceConfigKey.VIBE_STRENGTH) {
        this.vibeStrengthLevel = vibeStrengthLevel
    }

    /**
     * Data contains 1 byte: 0, 50, 75 or 100.
     */
    override fun getData(): ByteArray = ByteBuffer
                .allocate(1)
                .order(ByteOrder.LITTLE_ENDIAN)
                .put(vibeStrengthLevel.value)
                .array()

    override val value: Any
        get() = logName

    val logName: String
        get() = vibeStrengthLevel.logName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This requires an exact class match, so a subclass instance never equals this one. After
        // that check only the level is compared, not superclass state.
        if (other?.javaClass != javaClass) return false

        other as VibeStrengthConfig

        if (vibeStrengthLevel != other.vibeStrengthLevel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + vibeStrengthLevel.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel?.writeString(vibeStrengthLevel.name)
    }

    companion object CREATOR : Parcelable.Creator<VibeStrengthConfig> {
        override fun createFromParcel(parcel: Parcel): VibeStrengthConfig = VibeStrengthConfig(parcel)
        override fun newArray(size: Int): Array<VibeStrengthConfig?> = arrayOfNulls(size)

        @Throws(IllegalArgumentException::class)
        fun fromRawData(rawData: ByteArray): VibeStrengthConfig? {
            // Any single byte decodes, because fromValue has no failing case; only the length can
            // make this method throw.
            if (rawData.size == 1) {
                return VibeStrengthConfig(vibeStrengthLevel = VibeStrengthLevel.fromValue(rawData[0]))
            }
            throw IllegalArgumentException("Invalid data size: ${rawData.size}, require: 1")
        }
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Reads the enum name written by writeToParcel; valueOf throws on a string that names no
        // constant.
        vibeStrengthLevel = VibeStrengthLevel.valueOf(parcel.readString()!!)
    }
}
