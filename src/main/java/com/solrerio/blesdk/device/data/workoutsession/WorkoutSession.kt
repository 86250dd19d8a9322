package com.solrerio.blesdk.device.data.workoutsession

import android.os.Parcel
import android.os.Parcelable
import com.solrerio.blesdk.contract.JSONAbleObject
import com.solrerio.fitness.WorkoutState
import com.solrerio.fitness.WorkoutType
import org.json.JSONObject

/**
 * The workout session running on the watch: its id, kind and state, when it started (seconds since
 * the epoch) and how long it has run (seconds).
 */
data class WorkoutSession(
    val id: Long,
    val type: WorkoutType,
    val state: WorkoutState,
    val startTime: Long,
    val duration: Int
) : JSONAbleObject(), Parcelable {

    /** The session's standing, from the last state change: ended means completed. */
    val sessionState: SessionState
        get() = when (state) {
            WorkoutState.START, WorkoutState.RESUME -> SessionState.RUNNING
            WorkoutState.PAUSE -> SessionState.PAUSED
            WorkoutState.END -> SessionState.COMPLETED
        }

    override fun toJSONObject(): JSONObject = JSONObject()
        .put("id", id)
        .put("type", type.name.lowercase())
        .put("state", state.name.lowercase())
        .put("start_time", startTime)
        .put("duration", duration)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(type.ordinal)
        parcel.writeInt(state.ordinal)
        parcel.writeLong(startTime)
        parcel.writeInt(duration)
    }

    companion object CREATOR : Parcelable.Creator<WorkoutSession> {
        override fun createFromParcel(parcel: Parcel): WorkoutSession = WorkoutSession(parcel.readLong(),
            WorkoutType.values()[parcel.readInt()], WorkoutState.values()[parcel.readInt()], parcel.readLong(), parcel.readInt())

        override fun newArray(size: Int): Array<WorkoutSession?> = arrayOfNulls(size)
    }
}
