package com.solrerio

import com.solrerio.blesdk.device.data.workoutsession.WorkoutSession

/** Reads the workout session running on the watch. */
interface WorkoutSessionFeature {
    fun getCurrentWorkoutSession(): Observable<WorkoutSession>
}
