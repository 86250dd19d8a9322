/*
 * Holds one recorded workout with its metrics, and turns a device WorkoutSessionWrapper into that
 * form. The secondary constructor builds the id from the user and start second, wraps each metric
 * and stamps both timestamps from the system clock. It then replays the wrapper's state changes
 * into states. Totals and heart-rate figures are read through the nullable metric objects, while
 * speed is computed once from distance when the object is built.
 */
package com.portfolio.platform.data.model.diana.workout

import com.portfolio.platform.data.model.fitnessdata.WorkoutSessionWrapper
import com.portfolio.platform.enums.WorkoutSourceType
import com.portfolio.platform.enums.WorkoutState
import com.portfolio.platform.enums.WorkoutType
import java.util.Date
import org.joda.time.DateTime

data class WorkoutSession(
    val id: String,
    val date: Date,
    val startTime: DateTime,
    val endTime: DateTime,
    val deviceSerialNumber: String?,
    val step: WorkoutStep?,
    val calorie: WorkoutCalorie?,
    val distance: WorkoutDistance?,
    val heartRate: WorkoutHeartRate?,
    val sourceType: WorkoutSourceType?,
    val workoutType: WorkoutType?,
    val timezoneOffsetInSecond: Int,
    val duration: Int,
    val createdAt: Long,
    val updatedAt: Long
) {
    /**
     * Each getter reads through its metric object on every access and yields null when that object
     * is null.
     */
    val averageHeartRate: Float? get() = heartRate?.average
    val maxHeartRate: Int? get() = heartRate?.max
    val totalCalorie: Float? get() = calorie?.total
    val totalDistance: Double? get() = distance?.total
    val totalSteps: Int? get() = step?.total
    /**
     * These properties sit outside the primary constructor, so the data-class equals, hashCode,
     * toString and copy ignore them.
     */
    var location: WorkoutLocation? = null
    var speed: WorkoutSpeed? = distance?.calculateSpeed()
    var states: MutableList<WorkoutStateChange> = mutableListOf()

    /**
     * Start 1_600_000_123_456 ms with user u1 gives id u1:device:1600000123; integer division
     * drops the milliseconds, so two sessions starting in the same second share an id.
     */
    constructor(workoutSession: WorkoutSessionWrapper, serialNumber: String, userId: String) : this(
        id = "$userId:device:${workoutSession.startTime.millis / 1000}",
        date = workoutSession.startTime.toLocalDateTime().toDate(),
        startTime = workoutSession.startTime,
        endTime = workoutSession.endTime,
        sourceType = WorkoutSourceType.DEVICE,
        deviceSerialNumber = serialNumber,
        step = WorkoutStep(workoutSession.step),
        calorie = WorkoutCalorie(workoutSession.calorie),
        distance = WorkoutDistance(workoutSession.distance),
        heartRate = workoutSession.heartRate?.let {
            // Only heart rate is optional; step, calorie and distance are always wrapped.
            WorkoutHeartRate(it)
        },
        timezoneOffsetInSecond = workoutSession.timezoneOffsetInSecond,
        duration = workoutSession.duration,
        workoutType = WorkoutType.Companion.fromValue(workoutSession.type),
        createdAt = System.currentTimeMillis(),
        updatedAt = System.currentTimeMillis()
    ) {
        // State times are indexInSecond added to the start; index 90 gives
        // Date(startTime.millis + 90_000). The 1000L keeps the multiply in Long.
        workoutSession.stateChanges
            .forEach {
                states.add(
                    WorkoutStateChange(
                        WorkoutState.Companion.fromValue(it.state),
                        Date(workoutSession.startTime.millis + it.indexInSecond * 1000L)
                    )
                )
            }
    }


}
