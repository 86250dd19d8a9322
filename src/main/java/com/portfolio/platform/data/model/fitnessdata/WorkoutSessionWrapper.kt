/*
 * Converts a WorkoutSession from the fitness library into a mutable data class with Joda DateTime
 * times and wrapper objects. The secondary constructor turns epoch seconds into DateTimes at the
 * session's fixed offset, stores type and state as Int ordinals of the app's enums, wraps step,
 * calorie, distance and optional heart-rate data, then copies state changes in source order.
 */
package com.portfolio.platform.data.model.fitnessdata

import com.solrerio.fitness.WorkoutSession
import com.portfolio.platform.enums.WorkoutState
import com.portfolio.platform.enums.WorkoutType
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class WorkoutSessionWrapper (var id : Int,
                                  var startTime: DateTime,
                                  var endTime: DateTime,
                                  var timezoneOffsetInSecond: Int,
                                  var duration: Int,
                                  var type: Int,
                                  var step: StepWrapper,
                                  var calorie: CalorieWrapper,
                                  var distance: DistanceWrapper,
                                  var heartRate: HeartRateWrapper?) {
    /**
     * Declared outside the primary constructor, so it is left out of the data class's equals,
     * hashCode, toString and copy.
     */
    var stateChanges: MutableList<WorkoutStateChangeWrapper> = ArrayList()

    constructor(workoutSession: WorkoutSession) : this(workoutSession.id,
            DateTime(workoutSession.starttime * 1000L, DateTimeZone.forOffsetMillis(workoutSession.timezoneOffsetInSecond * 1000)),
            DateTime(workoutSession.endtime * 1000L, DateTimeZone.forOffsetMillis(workoutSession.timezoneOffsetInSecond * 1000)),
            workoutSession.timezoneOffsetInSecond,
            workoutSession.duration,
            WorkoutType.Companion.fromValue(workoutSession.type.ordinal).ordinal,
            StepWrapper(workoutSession.step),
            CalorieWrapper(workoutSession.calorie),
            DistanceWrapper(workoutSession.distance),
            if (workoutSession.heartrate != null) HeartRateWrapper(workoutSession.heartrate) else null
    ) {
        for (change in workoutSession.stateChanges) {
            stateChanges.add(WorkoutStateChangeWrapper(WorkoutState.Companion.fromValue(change.state.ordinal).ordinal, change.indexInSecond))
        }

    }
}
