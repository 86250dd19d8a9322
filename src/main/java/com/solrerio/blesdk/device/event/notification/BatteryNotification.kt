/*
 * Notification for the BATTERY event, carrying a battery state and a percentage byte. After the
 * superclass fields, the state is parceled as its own value byte and read back through
 * BatteryState.findByValue, followed by the percentage. toJSONObject logs the state's log name and
 * the percentage.
 */
package com.solrerio.blesdk.device.event.notification

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.event.DeviceEventId
import com.solrerio.blesdk.model.enumerate.BatteryState
import com.solrerio.blesdk.obfuscated.BleDataField
import com.solrerio.putLoggable
import org.json.JSONObject

internal class BatteryNotification : DeviceNotification {

    val batteryState: BatteryState
    /**
     * Stored as a raw byte with no range check here, and it is logged and parceled unchanged.
     */
    val batteryPercentage: Byte

    constructor(sequence: Byte, batteryState: BatteryState, batteryPercentage: Byte) : super(DeviceEventId.BATTERY, sequence) {
        this.batteryState = batteryState
        this.batteryPercentage = batteryPercentage
    }

    constructor(parcel: Parcel) : super(parcel) {
        // If findByValue yields null for the state byte, the state becomes LOW instead of the read
        // failing. Other notifications throw on an unknown enum instead.
        batteryState = BatteryState.findByValue(parcel.readByte()) ?: BatteryState.LOW
        batteryPercentage = parcel.readByte()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as BatteryNotification

        if (batteryState != other.batteryState) return false
        if (batteryPercentage != other.batteryPercentage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + batteryState.hashCode()
        // The byte is widened to Int before adding, so a percentage of 50 adds 50 to the running
        // hash.
        result = 31 * result + batteryPercentage
        return result
    }

    override fun toJSONObject(): JSONObject = super.toJSONObject()
            .putLoggable(BleDataField.STATE, batteryState.logName)
            .putLoggable(BleDataField.PERCENTAGE, batteryPercentage)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Writes the state's value byte rather than its ordinal or name, and the Parcel
        // constructor maps that byte back to a state.
        parcel?.writeByte(batteryState.value)
        parcel?.writeByte(batteryPercentage)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BatteryNotification> {
            override fun createFromParcel(parcel: Parcel) = BatteryNotification(parcel)

            override fun newArray(size: Int) = arrayOfNulls<BatteryNotification>(size)
        }
    }


}
