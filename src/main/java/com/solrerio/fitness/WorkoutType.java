package com.solrerio.fitness;

/** The kind of a workout session, as the watch records it. */
public enum WorkoutType {
    UNKNOWN,
    RUNNING,
    CYCLING,
    TREADMILL,
    ELLIPTICAL,
    WEIGHTS,
    WORKOUT
}
