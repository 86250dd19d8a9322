package com.solrerio.blesdk.obfuscated

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.device.data.Version
import com.solrerio.blesdk.model.microapp.response.MicroAppEvent
import com.solrerio.putLoggable
import org.json.JSONObject

/**
 * Answers a commute time micro app event by showing the time on the hands: the hour hand goes to
 * the hour (with the minutes' share of it) and the minute hand to the minute, then the app closes.
 */
class MicroAppCommuteTimeRequest : MicroAppResponse {
    val hour: Int
    val minute: Int

    constructor(event: MicroAppEvent, systemVersion: Version, hour: Int, minute: Int) : super(event, systemVersion) {
        this.hour = hour
        this.minute = minute
    }

    /** Hand positions in degrees: 30 per hour plus half a degree per minute, 6 per minute. */
    override val instructions: List<Instruction>
        get() = listOf(
            AnimationInstruction(arrayOf(
                HandAnimation(HandType.HOUR, RotationDirection.SHORTEST_PATH, ProgressMode.POSITION, DivisionLevel.FULL,
                    ((hour % 12) * 30 + minute / 2).toShort()),
                HandAnimation(HandType.MINUTE, RotationDirection.SHORTEST_PATH, ProgressMode.POSITION, DivisionLevel.FULL,
                    ((minute % 60) * 6).toShort())
            )),
            CloseCommand()
        )

    override fun toJSONObject(): JSONObject {
        return super.toJSONObject()
                .putLoggable(BleDataField.HOUR, hour)
                .putLoggable(BleDataField.MINUTE, minute)
    }

    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        other as MicroAppCommuteTimeRequest
        return hour == other.hour && minute == other.minute
    }

    override fun hashCode(): Int {
        return 31 * (31 * super.hashCode() + hour) + minute
    }

    /** Base fields first, then hour and minute. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(hour)
        parcel.writeInt(minute)
    }

    private constructor(parcel: Parcel) : super(parcel) {
        hour = parcel.readInt()
        minute = parcel.readInt()
    }

    companion object {
        @JvmField
        val CREATOR = MicroAppCommuteTimeRequestCreator()
    }

    class MicroAppCommuteTimeRequestCreator : Parcelable.Creator<MicroAppCommuteTimeRequest> {
        override fun createFromParcel(parcel: Parcel): MicroAppCommuteTimeRequest {
            return MicroAppCommuteTimeRequest(parcel)
        }

        override fun newArray(size: Int): Array<MicroAppCommuteTimeRequest?> {
            return arrayOfNulls(size)
        }
    }
}
