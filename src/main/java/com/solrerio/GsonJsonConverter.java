/*
 * Converts fitness data wrappers and lists of them to and from JSON, using one Gson instance that
 * the constructor builds with a Joda DateTime adapter. Each method wraps a single Gson call in
 * try/catch. On failure it prints the stack trace, writes a debug line under TAG, and returns a
 * fallback instead of throwing. The fallback is an empty string, an empty list, a zeroed wrapper,
 * or null for heart rate and stress. Most methods reject a null argument before the try, so that
 * case still throws. The Gson field is the only instance state, and no call order is required.
 */
package com.solrerio;

import kotlin.Unit;

import com.google.gson.Gson;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.data.model.fitnessdata.ActiveMinuteWrapper;
import com.portfolio.platform.data.model.fitnessdata.CalorieWrapper;
import com.portfolio.platform.data.model.fitnessdata.DistanceWrapper;
import com.portfolio.platform.data.model.fitnessdata.HeartRateWrapper;
import com.portfolio.platform.data.model.fitnessdata.RestingWrapper;
import com.portfolio.platform.data.model.fitnessdata.SleepSessionWrapper;
import com.portfolio.platform.data.model.fitnessdata.StepWrapper;
import com.portfolio.platform.data.model.fitnessdata.StressWrapper;
import com.portfolio.platform.data.model.fitnessdata.WorkoutSessionWrapper;
import com.portfolio.platform.helper.GsonConvertDateTime;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;
import com.google.gson.GsonBuilder;

public final class GsonJsonConverter {
    /**
     * Tag for every debug log line written from the catch blocks; assigned once in the static
     * initializer from a class's simple name.
     */
    public static final String TAG;
    /**
     * Shared by every conversion and never reassigned after the constructor, so all methods see
     * the same DateTime handling.
     */
    public final Gson gson;

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
        String simpleName = JsonObjectConverter.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "JsonObjectConverter::class.java.simpleName");
        TAG = simpleName;
    }

    public GsonJsonConverter() {
        GsonBuilder gsonConfigBuilder = new GsonBuilder();
        // Routes every DateTime value inside the wrappers through GsonConvertDateTime for both
        // parsing and writing, rather than Gson's default reflective handling.
        gsonConfigBuilder.registerTypeAdapter(DateTime.class, new GsonConvertDateTime());
        Gson create = gsonConfigBuilder.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "GsonBuilder().registerTy\u2026nvertDateTime()).create()");
        this.gson = create;
    }

    /**
     * Parses one active-minute wrapper. Gson returns null for empty input, so "" makes the null
     * check throw inside the try and the method returns ActiveMinuteWrapper(0, empty list, 0)
     * instead of null.
     */
    public final ActiveMinuteWrapper toActiveMinute(String data) {
        // This check sits outside the try, so a null argument escapes as an exception rather than
        // becoming the fallback.
        Intrinsics.checkParameterIsNotNull(data, "data");
        try {
            Object fromJson = this.gson.fromJson(data, ActiveMinuteWrapper.class);
            Intrinsics.checkExpressionValueIsNotNull(fromJson, "mGson.fromJson(data, Act\u2026inuteWrapper::class.java)");
            return (ActiveMinuteWrapper) fromJson;
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("toActiveMinute exception=");
            // The stack trace goes to standard error; the logged line only carries the method's
            // prefix.
            e.printStackTrace();
            sb.append(Unit.INSTANCE);
            local.d(tag, sb.toString());
            // A new list on each failure, so no two fallback wrappers share a list instance.
            return new ActiveMinuteWrapper(0, new ArrayList(), 0);
        }
    }

    /**
     * Passing the class as the type makes Gson serialize by the declared wrapper type rather than
     * by the runtime class of the argument.
     */
    public final String activeMinuteToString(ActiveMinuteWrapper activeMinuteWrapper) {
        Intrinsics.checkParameterIsNotNull(activeMinuteWrapper, "activeMinute");
        try {
            String json = this.gson.toJson(activeMinuteWrapper, ActiveMinuteWrapper.class);
            Intrinsics.checkExpressionValueIsNotNull((Object) json, "mGson.toJson(activeMinut\u2026inuteWrapper::class.java)");
            return json;
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("activeMinuteToString exception=");
            e.printStackTrace();
            sb.append(Unit.INSTANCE);
            local.d(tag, sb.toString());
            // Failure yields "", so callers must treat an empty string as "not serialized".
            return "";
        }
    }

    public final String calorieToString(CalorieWrapper calorieWrapper) {
        Intrinsics.checkParameterIsNotNull(calorieWrapper, "calorie");
        try {
            String json = this.gson.toJson(calorieWrapper, CalorieWrapper.class);
            Intrinsics.checkExpressionValueIsNotNull((Object) json, "mGson.toJson(calorie, CalorieWrapper::class.java)");
            return json;
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("calorieToString exception=");
            e.printStackTrace();
            sb.append(Unit.INSTANCE);
            local.d(tag, sb.toString());
            return "";
        }
    }

    public final String distanceToString(DistanceWrapper distanceWrapper) {
        Intrinsics.checkParameterIsNotNull(distanceWrapper, "distance");
        try {
            String json = this.gson.toJson(distanceWrapper, DistanceWrapper.class);
            Intrinsics.checkExpressionValueIsNotNull((Object) json, "mGson.toJson(distance, D\u2026tanceWrapper::class.java)");
            return json;
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("distanceToString exception=");
            e.printStackTrace();
            sb.append(Unit.INSTANCE);
            local.d(tag, sb.toString());
            return "";
        }
    }

    /**
     * Unlike the non-null ...ToString methods, both a null argument and a serialization failure
     * return null, never "".
     */
    public final String heartRateToString(HeartRateWrapper heartRateWrapper) {
        if (heartRateWrapper == null) {
            return null;
        }
        try {
            return this.gson.toJson(heartRateWrapper, HeartRateWrapper.class);
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("heartRateToString exception=");
            e.printStackTrace();
            sb.append(Unit.INSTANCE);
            local.d(tag, sb.toString());
            return null;
        }
    }

    public final String stepToString(StepWrapper stepWrapper) {
        Intrinsics.checkParameterIsNotNull(stepWrapper, "step");
        try {
            String json = this.gson.toJson(stepWrapper, StepWrapper.class);
            Intrinsics.checkExpressionValueIsNotNull((Object) json, "mGson.toJson(step, StepWrapper::class.java)");
            return json;
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("stepToString exception=");
            e.printStackTrace();
            sb.append(Unit.INSTANCE);
            local.d(tag, sb.toString());
            return "";
        }
    }

    /**
     * A null argument gives null but a failure gives "", so callers must check for both outcomes.
     */
    public final String stressToString(StressWrapper stressWrapper) {
        if (stressWrapper == null) {
            return null;
        }
        try {
            return this.gson.toJson(stressWrapper, StressWrapper.class);
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("stressToString exception=");
            e.printStackTrace();
            sb.append(Unit.INSTANCE);
            local.d(tag, sb.toString());
            return "";
        }
    }

    /**
     * The TypeToken supplies ArrayList<WorkoutSessionWrapper> as the target, so the elements come
     * back as wrappers. Empty input or the JSON literal null parses to null, trips the check and
     * yields an empty list.
     */
    public final List<WorkoutSessionWrapper> toWorkoutSessionList(String data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        try {
            Object fromJson = this.gson.fromJson(data, new WorkoutSessionListTypeTokenA().getType());
            Intrinsics.checkExpressionValueIsNotNull(fromJson, "mGson.fromJson(data, listType)");
            return (List) fromJson;
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("toWorkoutSession exception=");
            e.printStackTrace();
            sb.append(Unit.INSTANCE);
            local.d(tag, sb.toString());
            return new ArrayList<>();
        }
    }

    /**
     * Serializes with the generic list type from RestingListTypeTokenA; the result is returned
     * without a null check.
     */
    public final String restingToString(List<RestingWrapper> list) {
        Intrinsics.checkParameterIsNotNull(list, "resting");
        try {
            return this.gson.toJson(list, new RestingListTypeTokenA().getType());
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("restingToString exception=");
            e.printStackTrace();
            sb.append(Unit.INSTANCE);
            local.d(tag, sb.toString());
            return "";
        }
    }

    /**
     * Same pattern as restingToString, with the sleep-session list type; failure returns "".
     */
    public final String sleepSessionsToString(List<SleepSessionWrapper> list) {
        Intrinsics.checkParameterIsNotNull(list, "sleepSessions");
        try {
            String json = this.gson.toJson(list, new SleepSessionListTypeTokenA().getType());
            Intrinsics.checkExpressionValueIsNotNull((Object) json, "mGson.toJson(sleepSessions, listType)");
            return json;
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("sleepSessionsToString exception=");
            e.printStackTrace();
            sb.append(Unit.INSTANCE);
            local.d(tag, sb.toString());
            return "";
        }
    }

    /**
     * Uses WorkoutSessionListTypeTokenB for writing, while toWorkoutSessionList reads with the A
     * token; both capture the same list type.
     */
    public final String workoutSessionsToString(List<WorkoutSessionWrapper> list) {
        Intrinsics.checkParameterIsNotNull(list, "workoutSessions");
        try {
            String json = this.gson.toJson(list, new WorkoutSessionListTypeTokenB().getType());
            Intrinsics.checkExpressionValueIsNotNull((Object) json, "mGson.toJson(workoutSessions, listType)");
            return json;
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("workoutSessionToString exception=");
            e.printStackTrace();
            sb.append(Unit.INSTANCE);
            local.d(tag, sb.toString());
            return "";
        }
    }

    /**
     * Parses a calorie wrapper; empty input or failure yields CalorieWrapper(0, empty list, 0.0f),
     * whose third argument is a float.
     */
    public final CalorieWrapper toCalorie(String data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        try {
            Object fromJson = this.gson.fromJson(data, CalorieWrapper.class);
            Intrinsics.checkExpressionValueIsNotNull(fromJson, "mGson.fromJson(data, CalorieWrapper::class.java)");
            return (CalorieWrapper) fromJson;
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("toCalorie exception=");
            e.printStackTrace();
            sb.append(Unit.INSTANCE);
            local.d(tag, sb.toString());
            return new CalorieWrapper(0, new ArrayList(), 0.0f);
        }
    }

    /**
     * Parses a distance wrapper; the fallback's third argument is the double 0.0.
     */
    public final DistanceWrapper toDistance(String data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        try {
            Object fromJson = this.gson.fromJson(data, DistanceWrapper.class);
            Intrinsics.checkExpressionValueIsNotNull(fromJson, "mGson.fromJson(data, DistanceWrapper::class.java)");
            return (DistanceWrapper) fromJson;
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("toDistance exception=");
            e.printStackTrace();
            sb.append(Unit.INSTANCE);
            local.d(tag, sb.toString());
            return new DistanceWrapper(0, new ArrayList(), 0.0d);
        }
    }

    /**
     * There is no null check on Gson's result here. Null data, empty data (Gson returns null) and
     * malformed data therefore all come back as null.
     */
    public final HeartRateWrapper toHeartRate(String data) {
        if (data == null) {
            return null;
        }
        try {
            return this.gson.fromJson(data, HeartRateWrapper.class);
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("toDistance exception=");
            e.printStackTrace();
            sb.append(Unit.INSTANCE);
            local.d(tag, sb.toString());
            return null;
        }
    }

    /**
     * There is no argument check. Null or empty data makes Gson return null, the check throws
     * inside the try, and an empty list is returned, so the result is never null.
     */
    public final List<RestingWrapper> toRestingList(String data) {
        try {
            Object fromJson = this.gson.fromJson(data, new RestingListTypeTokenB().getType());
            Intrinsics.checkExpressionValueIsNotNull(fromJson, "mGson.fromJson(data, listType)");
            return (List) fromJson;
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("toResting exception=");
            e.printStackTrace();
            sb.append(Unit.INSTANCE);
            local.d(tag, sb.toString());
            return new ArrayList<>();
        }
    }

    /**
     * Reads through SleepSessionListTypeTokenB; any failure, including empty input, gives an empty
     * list.
     */
    public final List<SleepSessionWrapper> toSleepSessionList(String data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        try {
            Object fromJson = this.gson.fromJson(data, new SleepSessionListTypeTokenB().getType());
            Intrinsics.checkExpressionValueIsNotNull(fromJson, "mGson.fromJson(data, listType)");
            return (List) fromJson;
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("toSleepSessions exception=");
            e.printStackTrace();
            sb.append(Unit.INSTANCE);
            local.d(tag, sb.toString());
            return new ArrayList<>();
        }
    }

    /**
     * Parses a step wrapper; the fallback is StepWrapper(0, empty list, 0).
     */
    public final StepWrapper toStep(String data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        try {
            Object fromJson = this.gson.fromJson(data, StepWrapper.class);
            Intrinsics.checkExpressionValueIsNotNull(fromJson, "mGson.fromJson(data, StepWrapper::class.java)");
            return (StepWrapper) fromJson;
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("toStep exception=");
            e.printStackTrace();
            sb.append(Unit.INSTANCE);
            local.d(tag, sb.toString());
            return new StepWrapper(0, new ArrayList(), 0);
        }
    }

    /**
     * Null or zero-length data returns null before Gson is called; malformed JSON also returns
     * null after logging.
     */
    public final StressWrapper toStress(String data) {
        if (data == null || data.length() == 0) {
            return null;
        }
        try {
            return this.gson.fromJson(data, StressWrapper.class);
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            String tag = TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("toStress exception=");
            e.printStackTrace();
            sb.append(Unit.INSTANCE);
            local.d(tag, sb.toString());
            return null;
        }
    }
}
