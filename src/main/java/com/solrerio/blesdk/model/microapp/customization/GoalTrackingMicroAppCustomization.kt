/*
 * Ties a goal tracking micro app to one goal id and sends that id to the watch as a two-byte
 * payload. The parcel stores the id widened to an int, and createFromParcel narrows it back to a
 * short.
 */
package com.solrerio.blesdk.model.microapp.customization

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.obfuscated.MappingType
import org.json.JSONObject
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The goal a goal tracking micro app counts towards. */
class GoalTrackingMicroAppCustomization(val goalId: Short) : MicroAppCustomization(MappingType.GOAL_TRACKING) {

    /**
     * Little-endian order: goal id 258 (0x0102) gives the bytes 0x02, 0x01.
     */
    override fun getPayload(): ByteArray = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(goalId).array()

    override fun toJSONObject(): JSONObject = JSONObject()
        .put("type", mappingType.logName)
        .put("goal_id", goalId)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the goal id is written; the constructor fixes the mapping type, so nothing else is
        // needed.
        parcel.writeInt(goalId.toInt())
    }

    override fun equals(other: Any?): Boolean = other is GoalTrackingMicroAppCustomization && other.goalId == goalId

    override fun hashCode(): Int = goalId.toInt()

    companion object CREATOR : Parcelable.Creator<GoalTrackingMicroAppCustomization> {
        override fun createFromParcel(parcel: Parcel): GoalTrackingMicroAppCustomization =
            GoalTrackingMicroAppCustomization(parcel.readInt().toShort())

        override fun newArray(size: Int): Array<GoalTrackingMicroAppCustomization?> = arrayOfNulls(size)
    }
}
