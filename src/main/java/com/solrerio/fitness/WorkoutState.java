package com.solrerio.fitness;

/** A state a workout session passes through. */
public enum WorkoutState {
    START,
    END,
    PAUSE,
    RESUME
}
