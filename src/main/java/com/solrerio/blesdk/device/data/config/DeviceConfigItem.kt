/*
 * Provides the shared shape of a device config entry. Subclasses fix a DeviceConfigKey and supply
 * value and getData, while this class frames the bytes for the device, writes the key into a
 * Parcel ahead of the subclass fields, and renders key and value as JSON. Unparcelling goes
 * through DeviceConfigItemCreator, which peeks at the key, rewinds the Parcel and delegates to the
 * matching subclass creator. That subclass constructor then reads the key again through the Parcel
 * constructor here.
 */
package com.solrerio.blesdk.device.data.config

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.SdkEventLogger
import com.solrerio.putLoggable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONException
import org.json.JSONObject

abstract class DeviceConfigItem(
    val key: DeviceConfigKey
) : JSONAbleObject(), Parcelable {

    /**
     * A null string fails on the !! operator, and a name missing from DeviceConfigKey makes
     * valueOf throw IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(DeviceConfigKey.valueOf(
        parcel.readString()!!
    ))

    /**
     *  Value of config item
     */
    abstract val value: Any

    /**
     *  Content data of config item
     */
    abstract fun getData(): ByteArray

    /**
     * The layout is the 2-byte key code in little-endian order, then one length byte; toByte keeps
     * only the low 8 bits of the payload size.
     */
    fun getHeader(): ByteArray {
        return ByteBuffer
            .allocate(3)
            .order(ByteOrder.LITTLE_ENDIAN)
            .putShort(key.code)
            .put(getData().size.toByte())
            .array()
    }

    /**
     * getData is evaluated three times: for the buffer size, inside getHeader and for the payload,
     * so it must return the same length each time. A DailyStepConfig yields 7 bytes: the key code,
     * a length of 4, then its 4 step bytes.
     */
    fun toConfigBytes(): ByteArray {
        return ByteBuffer.allocate(3 + getData().size)
            .put(getHeader())
            .put(getData())
            .array()
    }

    final override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // The key is written by its enum name and is the first field that every reader expects;
        // subclasses append their values after it.
        parcel?.writeString(key.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeviceConfigItem

        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    /**
     * This method is final, so every item reports KEY from key.logName and VALUE from the subclass
     * value. On a JSONException the error is logged and whatever was filled in so far is returned.
     */
    final override fun toJSONObject(): JSONObject {
        val result = JSONObject()
        try {
            result.putLoggable(BleDataField.KEY, key.logName)
            result.putLoggable(BleDataField.VALUE, value)
        } catch (e: JSONException) {
            SdkEventLogger.logException(e)
        }
        return result
    }

    companion object {

        @JvmField
        val CREATOR = DeviceConfigItemCreator()
    }

    class DeviceConfigItemCreator : Parcelable.Creator<DeviceConfigItem> {

        override fun createFromParcel(parcel: Parcel): DeviceConfigItem {
            val startPosition = parcel.dataPosition()
            val keyAsString = parcel.readString()!!
            val key = DeviceConfigKey.valueOf(keyAsString)
            // Rewinding is required because the subclass constructor starts with super(parcel),
            // which reads the key string; without the rewind, that read would consume the value
            // field instead.
            parcel.setDataPosition(startPosition)
            // This when is used as an expression over the enum with no else branch, so a
            // DeviceConfigKey added without a matching branch here fails to compile.
            return when (key) {
                DeviceConfigKey.BIOMETRIC_PROFILE -> BiometricProfile.CREATOR.createFromParcel(
                    parcel
                )

                DeviceConfigKey.DAILY_STEP -> DailyStepConfig.CREATOR.createFromParcel(
                    parcel
                )

                DeviceConfigKey.DAILY_STEP_GOAL -> DailyStepGoalConfig.CREATOR.createFromParcel(
                    parcel
                )

                DeviceConfigKey.DAILY_CALORIE -> DailyCalorieConfig.CREATOR.createFromParcel(
                    parcel
                )

                DeviceConfigKey.DAILY_CALORIE_GOAL -> DailyCalorieGoalConfig.CREATOR.createFromParcel(
                    parcel
                )

                DeviceConfigKey.DAILY_TOTAL_ACTIVE_MINUTE -> DailyTotalActiveMinuteConfig.CREATOR.createFromParcel(
                    parcel
                )

                DeviceConfigKey.DAILY_ACTIVE_MINUTE_GOAL -> DailyActiveMinuteGoalConfig.CREATOR.createFromParcel(
                    parcel
                )

                DeviceConfigKey.DAILY_DISTANCE -> DailyDistanceConfig.CREATOR.createFromParcel(
                    parcel
                )

                DeviceConfigKey.INACTIVE_NUDGE -> InactiveNudgeConfig.CREATOR.createFromParcel(
                    parcel
                )

                DeviceConfigKey.VIBE_STRENGTH -> VibeStrengthConfig.CREATOR.createFromParcel(
                    parcel
                )

                DeviceConfigKey.DO_NOT_DISTURB_SCHEDULE -> DoNotDisturbScheduleConfig.CREATOR.createFromParcel(
                    parcel
                )

                DeviceConfigKey.TIME -> TimeConfig.CREATOR.createFromParcel(
                    parcel
                )

                DeviceConfigKey.BATTERY -> BatteryConfig.CREATOR.createFromParcel(
                    parcel
                )

                DeviceConfigKey.HEART_RATE_MODE -> HeartRateModeConfig.CREATOR.createFromParcel(
                    parcel
                )

                DeviceConfigKey.DAILY_SLEEP -> DailySleepConfig.CREATOR.createFromParcel(
                    parcel
                )

                DeviceConfigKey.DISPLAY_UNIT -> DisplayUnitConfig.CREATOR.createFromParcel(
                    parcel
                )

                DeviceConfigKey.SECOND_TIMEZONE_OFFSET -> SecondTimezoneOffsetConfig.CREATOR.createFromParcel(
                    parcel
                )

                DeviceConfigKey.CURRENT_HEART_RATE -> CurrentHeartRateConfig.CREATOR.createFromParcel(
                    parcel
                )
            }
        }

        override fun newArray(size: Int): Array<DeviceConfigItem?> = arrayOfNulls(size)
    }
}
