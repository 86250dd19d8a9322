package com.solrerio

/** Stops the workout session running on the watch. */
interface WorkoutSessionStopFeature {
    fun stopCurrentWorkoutSession(): Observable<Unit>
}
