/*
 * Holds a daily step count as a DAILY_STEP config entry and converts it between a Long, a 4-byte
 * little-endian payload and a Parcel. Both constructors end in validate, so each instance carries
 * a step inside [MINIMUM_STEP, MAXIMUM_STEP]. getData supplies the payload that the base class
 * frames for the device, and the creator's fromBytes decodes the device payload back into an
 * instance.
 */
package com.solrerio.blesdk.device.data.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.MAX_UNSIGNED_VALUE
import com.solrerio.intToUnsignedLong
import java.nio.ByteBuffer
import java.nio.ByteOrder

class DailyStepConfig : DeviceConfigItem {

    val step: Long

    @Throws(IllegalArgumentException::class)
    constructor(step: Long) : super(DeviceConfigKey.DAILY_STEP) {
        this.step = step
        validate()
    }

    @Throws(IllegalArgumentException::class)
    fun validate() {
        require(step in MINIMUM_STEP..MAXIMUM_STEP) {
            "step($step) is out of range [$MINIMUM_STEP, $MAXIMUM_STEP]."
        }
    }

    override val value: Any
        get() = stepObject

    val stepObject: Long
        get() = step

    /**
     * toInt keeps the low 32 bits of step, which are written little-endian; for example, a step of
     * 1000 is written as the bytes E8 03 00 00.
     */
    override fun getData(): ByteArray {
        return ByteBuffer
            .allocate(4)
            .order(ByteOrder.LITTLE_ENDIAN)
            .putInt(
                step.toInt()
            )
            .array()
    }

    // The key has to be read by the base class before the step value
    private constructor(parcel: Parcel) : super(parcel) {
        // validate also runs on this path, so a Parcel carrying an out-of-range step throws
        // IllegalArgumentException instead of producing an object.
        step = parcel.readLong()
        validate()
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        super.writeToParcel(parcel, flag)
        parcel?.writeLong(step)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DailyStepConfig

        if (step != other.step) return false

        return true
    }

    override fun hashCode(): Int {
        return step.hashCode()
    }

    companion object {
        @Keep
        const val MINIMUM_STEP = 0

        @JvmField
        val MAXIMUM_STEP = Int.MAX_UNSIGNED_VALUE

        @JvmField
        val CREATOR = StepConfigCreator()
    }

    class StepConfigCreator : Parcelable.Creator<DailyStepConfig> {
        @Throws(IllegalArgumentException::class)
        fun fromBytes(rawData: ByteArray): DailyStepConfig {
            val dataSize = rawData.size
            // A payload of any length other than 4 is rejected before decoding.
            require(dataSize == 4) {
                "Invalid data size: $dataSize, require: 4"
            }
            // getInt yields a signed Int, so the value goes through intToUnsignedLong before the
            // constructor validates it.
            val step = ByteBuffer.wrap(rawData).order(ByteOrder.LITTLE_ENDIAN).getInt(0)
            return DailyStepConfig(intToUnsignedLong(step))
        }

        override fun createFromParcel(parcel: Parcel) = DailyStepConfig(parcel)

        override fun newArray(size: Int): Array<DailyStepConfig?> = arrayOfNulls(size)
    }


}
