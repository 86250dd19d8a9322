/*
 * Every column pair goes through two private helpers: toJson for writing and fromJson for reading.
 * Both use one Gson held by the instance, so every part type gets the same null, empty and error
 * handling. Only the state list needs a captured generic Type. The two enums skip JSON and go
 * through their own value text.
 */
package com.solrerio;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.data.model.diana.workout.WorkoutCalorie;
import com.portfolio.platform.data.model.diana.workout.WorkoutDistance;
import com.portfolio.platform.data.model.diana.workout.WorkoutHeartRate;
import com.portfolio.platform.data.model.diana.workout.WorkoutLocation;
import com.portfolio.platform.data.model.diana.workout.WorkoutSpeed;
import com.portfolio.platform.data.model.diana.workout.WorkoutStateChange;
import com.portfolio.platform.data.model.diana.workout.WorkoutStep;
import com.portfolio.platform.enums.WorkoutSourceType;
import com.portfolio.platform.enums.WorkoutType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Room converter of the workout session columns: the parts (step, calorie, distance, heart rate,
 * location, speed, state changes) as JSON, the source and workout types as their values. Null is
 * stored as null, and null or unreadable text reads back as null (the state changes as an empty
 * list).
 */
public final class WorkoutTypeConverter {
    public static final String TAG = "WorkoutTypeConverter";
    private final Gson gson = new Gson();
    /**
     * A TypeToken keeps the element type that a List class literal loses. Without it, Gson would
     * fill the list with its own map objects instead of WorkoutStateChange.
     */
    private final Type statesType = new TypeToken<List<WorkoutStateChange>>() {
    }.getType();

    private String toJson(Object value) {
        return value == null ? null : gson.toJson(value);
    }

    private <T> T fromJson(String str, Type type) {
        // Example: null and "" both return null here without calling Gson.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return gson.fromJson(str, type);
        } catch (Exception e) {
            FLogger.INSTANCE.getLocal().e(TAG, "fromJson - e=" + e);
            return null;
        }
    }

    public final String stepToString(WorkoutStep step) {
        return toJson(step);
    }

    public final WorkoutStep stringToStep(String str) {
        return fromJson(str, WorkoutStep.class);
    }

    public final String calorieToString(WorkoutCalorie calorie) {
        return toJson(calorie);
    }

    public final WorkoutCalorie stringToCalorie(String str) {
        return fromJson(str, WorkoutCalorie.class);
    }

    public final String distanceToString(WorkoutDistance distance) {
        return toJson(distance);
    }

    public final WorkoutDistance stringToDistance(String str) {
        return fromJson(str, WorkoutDistance.class);
    }

    public final String heartRateToString(WorkoutHeartRate heartRate) {
        return toJson(heartRate);
    }

    public final WorkoutHeartRate stringToHeartRate(String str) {
        return fromJson(str, WorkoutHeartRate.class);
    }

    public final String locationToString(WorkoutLocation location) {
        return toJson(location);
    }

    public final WorkoutLocation stringToLocation(String str) {
        return fromJson(str, WorkoutLocation.class);
    }

    public final String speedToString(WorkoutSpeed speed) {
        return toJson(speed);
    }

    public final WorkoutSpeed stringToSpeed(String str) {
        return fromJson(str, WorkoutSpeed.class);
    }

    public final String statesToString(List<WorkoutStateChange> states) {
        return toJson(states);
    }

    public final List<WorkoutStateChange> stringToStates(String str) {
        List<WorkoutStateChange> states = fromJson(str, statesType);
        // An empty or unreadable column reads as a new empty list, so callers can iterate without
        // a null check.
        return states != null ? states : new ArrayList<WorkoutStateChange>();
    }

    public final String sourceTypeToString(WorkoutSourceType sourceType) {
        // The enum is written as its mValue text, and stringToSourceType reads it back through
        // fromString.
        return sourceType == null ? null : sourceType.getMValue();
    }

    public final WorkoutSourceType stringToSourceType(String str) {
        // Only null skips fromString; an empty string still goes to it.
        return str == null ? null : WorkoutSourceType.Companion.fromString(str);
    }

    public final String workoutTypeToString(WorkoutType workoutType) {
        return workoutType == null ? null : workoutType.getMValue();
    }

    public final WorkoutType stringToWorkoutType(String str) {
        // Follows the source type pattern: null in gives null out, and any other text goes to
        // fromString.
        return str == null ? null : WorkoutType.Companion.fromString(str);
    }
}
