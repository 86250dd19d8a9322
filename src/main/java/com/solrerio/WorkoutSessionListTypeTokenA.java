package com.solrerio;

import com.google.gson.reflect.TypeToken;
import com.portfolio.platform.data.model.fitnessdata.WorkoutSessionWrapper;

import java.util.ArrayList;

/**
 * Gson type token capturing ArrayList<WorkoutSessionWrapper>, used by toWorkoutSessionList.
 */
public final class WorkoutSessionListTypeTokenA extends TypeToken<ArrayList<WorkoutSessionWrapper>> {
}
