/*
 * Models the daily step goal as a DAILY_STEP_GOAL config entry and converts it between a Long, a
 * 4-byte little-endian payload and a Parcel. The public constructor, the Parcel constructor and
 * fromBytes all end in validate, so a stored step always lies in [MINIMUM_STEP, MAXIMUM_STEP].
 */
package com.solrerio.blesdk.device.data.config

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.solrerio.MAX_UNSIGNED_VALUE
import com.solrerio.intToUnsignedLong
import java.nio.ByteBuffer
import java.nio.ByteOrder

class DailyStepGoalConfig : DeviceConfigItem {

    val step: Long

    @Throws(IllegalArgumentException::class)
    constructor(step: Long) : super(DeviceConfigKey.DAILY_STEP_GOAL) {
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
     * Only the low 32 bits of step survive toInt; for example, a goal of 10000 becomes the bytes
     * 10 27 00 00.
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
        step = parcel.readLong()
        validate()
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        super.writeToParcel(parcel, flag)
        // Written after the key from super.writeToParcel, which is the order the Parcel
        // constructor reads them back.
        parcel?.writeLong(step)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DailyStepGoalConfig

        // The key is fixed for this class, so step alone decides equality, which matches hashCode.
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
        val CREATOR = StepGoalConfigCreator()
    }

    class StepGoalConfigCreator : Parcelable.Creator<DailyStepGoalConfig> {
        @Throws(IllegalArgumentException::class)
        fun fromBytes(rawData: ByteArray): DailyStepGoalConfig {
            val dataSize = rawData.size
            // A payload of any length other than 4 is rejected before any byte is read.
            require(dataSize == 4) {
                "Invalid data size: $dataSize, require: 4"
            }
            // The value is read as a signed Int from index 0, and intToUnsignedLong converts it
            // before validation.
            val step = ByteBuffer.wrap(rawData).order(ByteOrder.LITTLE_ENDIAN).getInt(0)
            return DailyStepGoalConfig(intToUnsignedLong(step))
        }

        override fun createFromParcel(parcel: Parcel) = DailyStepGoalConfig(parcel)

        override fun newArray(size: Int): Array<DailyStepGoalConfig?> = arrayOfNulls(size)
    }
}
