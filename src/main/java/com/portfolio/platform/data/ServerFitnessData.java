/*
 * Holds one batch of fitness data: the batch start, end and sync times, a time-zone offset in
 * seconds, the device serial number, and per-metric wrappers for steps, active minutes, calories,
 * distance, heart rate, stress, resting, sleep and workouts. The primary constructor sets the
 * times and serial and creates empty lists. The second constructor runs the primary one and then
 * copies every metric out of a FitnessDataWrapper. Step, active-minute, calorie and distance
 * wrappers start unset and their getters throw until a value is stored, while heart rate and
 * stress may stay null.
 */
package com.portfolio.platform.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.portfolio.platform.data.model.fitnessdata.ActiveMinuteWrapper;
import com.portfolio.platform.data.model.fitnessdata.CalorieWrapper;
import com.portfolio.platform.data.model.fitnessdata.DistanceWrapper;
import com.portfolio.platform.data.model.fitnessdata.FitnessDataWrapper;
import com.portfolio.platform.data.model.fitnessdata.HeartRateWrapper;
import com.portfolio.platform.data.model.fitnessdata.RestingWrapper;
import com.portfolio.platform.data.model.fitnessdata.SleepSessionWrapper;
import com.portfolio.platform.data.model.fitnessdata.StepWrapper;
import com.portfolio.platform.data.model.fitnessdata.StressWrapper;
import com.portfolio.platform.data.model.fitnessdata.WorkoutSessionWrapper;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public final class ServerFitnessData {
    public static final Companion Companion = new Companion(null);
    /**
     * Filled by the static initializer with the simple class name; the not-null check there throws
     * if that name were ever null.
     */
    public static final String TAG;
    /**
     * Like calorie, distance and step, this stays null until assigned, and its getter throws
     * rather than returning null.
     */
    public ActiveMinuteWrapper activeMinute;
    public CalorieWrapper calorie;
    public DistanceWrapper distance;
    public DateTime endTime;
    /**
     * Nullable: getHeartRate returns null as is, and setHeartRate accepts null.
     */
    public HeartRateWrapper heartRate;
    /**
     * This list and the sleep and workout lists start as fresh empty ArrayLists for each instance,
     * so instances never share them.
     */
    public List<RestingWrapper> restings;
    public String serialNumber;
    public List<SleepSessionWrapper> sleeps;
    public DateTime startTime;
    public StepWrapper step;
    public StressWrapper stress;
    public DateTime syncTime;
    public int timezoneOffsetInSecond;
    public List<WorkoutSessionWrapper> workouts;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        String simpleName = ServerFitnessData.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "ServerFitnessData::class.java.simpleName");
        TAG = simpleName;
    }

    /**
     * All four object arguments are checked before any field is written, so a null one throws with
     * its parameter name.
     */
    public ServerFitnessData(DateTime startTime, DateTime endTime, DateTime syncTime, int timezoneOffsetInSecond, String serialNumber) {
        Intrinsics.checkParameterIsNotNull(startTime, "startTime");
        Intrinsics.checkParameterIsNotNull(endTime, "endTime");
        Intrinsics.checkParameterIsNotNull(syncTime, "syncTime");
        Intrinsics.checkParameterIsNotNull(serialNumber, "serialNumber");
        this.startTime = startTime;
        this.endTime = endTime;
        this.syncTime = syncTime;
        this.timezoneOffsetInSecond = timezoneOffsetInSecond;
        this.serialNumber = serialNumber;
        this.restings = new ArrayList();
        this.sleeps = new ArrayList();
        this.workouts = new ArrayList();
    }

    public final ActiveMinuteWrapper getActiveMinute() {
        ActiveMinuteWrapper activeMinuteWrapper = this.activeMinute;
        if (activeMinuteWrapper != null) {
            return activeMinuteWrapper;
        }
        // The Kotlin helper always throws UninitializedPropertyAccessException naming the
        // property. The throw on the next line is never reached and only satisfies the compiler's
        // need for a return or throw.
        Intrinsics.throwUninitializedPropertyAccessException("activeMinute");
        throw null;
    }

    public final CalorieWrapper getCalorie() {
        CalorieWrapper calorieWrapper = this.calorie;
        if (calorieWrapper != null) {
            return calorieWrapper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("calorie");
        throw null;
    }

    public final DistanceWrapper getDistance() {
        DistanceWrapper distanceWrapper = this.distance;
        if (distanceWrapper != null) {
            return distanceWrapper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("distance");
        throw null;
    }

    public final DateTime getEndTime() {
        return this.endTime;
    }

    public final HeartRateWrapper getHeartRate() {
        return this.heartRate;
    }

    public final List<RestingWrapper> getRestings() {
        return this.restings;
    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }

    public final DateTime getStartTime() {
        return this.startTime;
    }

    public final StepWrapper getStep() {
        StepWrapper stepWrapper = this.step;
        if (stepWrapper != null) {
            return stepWrapper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("step");
        throw null;
    }

    public final StressWrapper getStress() {
        return this.stress;
    }

    public final DateTime getSyncTime() {
        return this.syncTime;
    }

    public final int getTimezoneOffsetInSecond() {
        return this.timezoneOffsetInSecond;
    }

    /**
     * The non-null setters, this one included, throw on a null argument before the field changes.
     */
    public final void setActiveMinute(ActiveMinuteWrapper activeMinuteWrapper) {
        Intrinsics.checkParameterIsNotNull(activeMinuteWrapper, "<set-?>");
        this.activeMinute = activeMinuteWrapper;
    }

    public final void setCalorie(CalorieWrapper calorieWrapper) {
        Intrinsics.checkParameterIsNotNull(calorieWrapper, "<set-?>");
        this.calorie = calorieWrapper;
    }

    public final void setDistance(DistanceWrapper distanceWrapper) {
        Intrinsics.checkParameterIsNotNull(distanceWrapper, "<set-?>");
        this.distance = distanceWrapper;
    }

    public final void setEndTime(DateTime dateTime) {
        Intrinsics.checkParameterIsNotNull(dateTime, "<set-?>");
        this.endTime = dateTime;
    }

    /**
     * Unlike most setters here, this one and setStress accept null.
     */
    public final void setHeartRate(HeartRateWrapper heartRateWrapper) {
        this.heartRate = heartRateWrapper;
    }

    public final void setRestings(List<RestingWrapper> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.restings = list;
    }

    public final void setSerialNumber(String serialNumber) {
        Intrinsics.checkParameterIsNotNull(serialNumber, "<set-?>");
        this.serialNumber = serialNumber;
    }

    public final void setStartTime(DateTime dateTime) {
        Intrinsics.checkParameterIsNotNull(dateTime, "<set-?>");
        this.startTime = dateTime;
    }

    public final void setStep(StepWrapper stepWrapper) {
        Intrinsics.checkParameterIsNotNull(stepWrapper, "<set-?>");
        this.step = stepWrapper;
    }

    public final void setStress(StressWrapper stressWrapper) {
        this.stress = stressWrapper;
    }

    public final void setSyncTime(DateTime dateTime) {
        Intrinsics.checkParameterIsNotNull(dateTime, "<set-?>");
        this.syncTime = dateTime;
    }

    public final void setTimezoneOffsetInSecond(int timezoneOffsetInSecond) {
        this.timezoneOffsetInSecond = timezoneOffsetInSecond;
    }

    /**
     * Copies the wrapper's step, active-minute, calorie and distance straight into the fields,
     * bypassing the setter null checks. A null from the wrapper is therefore stored and only
     * surfaces later, when the matching getter throws.
     */
    public ServerFitnessData(FitnessDataWrapper fitnessDataWrapper) {
        this(requireFitnessData(fitnessDataWrapper).getStartTimeTZ(), fitnessDataWrapper.getEndTimeTZ(), fitnessDataWrapper.getSyncTime(), fitnessDataWrapper.getTimezoneOffsetInSecond(), fitnessDataWrapper.getSerialNumber());
        this.step = fitnessDataWrapper.getStep();
        this.activeMinute = fitnessDataWrapper.getActiveMinute();
        this.calorie = fitnessDataWrapper.getCalorie();
        this.distance = fitnessDataWrapper.getDistance();
        // A null stress leaves the field at its initial null.
        if (fitnessDataWrapper.getStress() != null) {
            this.stress = fitnessDataWrapper.getStress();
        }
        // addAll copies the wrapper's elements into this object's own lists, so later adds or
        // removes on the wrapper's lists do not change these. ArrayList.addAll throws
        // NullPointerException if a wrapper list is null.
        this.restings.addAll(fitnessDataWrapper.getResting());
        // Heart rate is copied even when null, which the field allows.
        this.heartRate = fitnessDataWrapper.getHeartRate();
        this.sleeps.addAll(fitnessDataWrapper.getSleeps());
        this.workouts.addAll(fitnessDataWrapper.getWorkouts());
    }

    // Checks the argument before it is read for the delegated constructor call.
    private static FitnessDataWrapper requireFitnessData(FitnessDataWrapper fitnessDataWrapper) {
        Intrinsics.checkParameterIsNotNull(fitnessDataWrapper, "fitnessData");
        return fitnessDataWrapper;
    }
}
