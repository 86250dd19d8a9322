package com.solrerio;

import com.google.gson.reflect.TypeToken;
import com.portfolio.platform.data.model.fitnessdata.WorkoutSessionWrapper;

import java.util.ArrayList;

/**
 * The same captured list type, used by workoutSessionsToString when writing.
 */
public final class WorkoutSessionListTypeTokenB extends TypeToken<ArrayList<WorkoutSessionWrapper>> {
}
