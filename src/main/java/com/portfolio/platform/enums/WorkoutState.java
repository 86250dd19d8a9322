/*
 * Describes workout progress states. Each constant pairs a Gson serialized name with a mutable
 * text value. The static companion turns either an ordinal from the external fitness WorkoutState
 * enum or a text value into a constant, with IDLE as the fallback for both.
 */
package com.portfolio.platform.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
public enum WorkoutState {
    @SerializedName("start")
    START("start"),
    @SerializedName("stop")
    STOP("stop"),
    @SerializedName("pause")
    PAUSE("pause"),
    @SerializedName("resume")
    RESUME("resume"),
    @SerializedName("idle")
    IDLE("idle");
    
    public static final WorkoutStateCompanion Companion;
    /**
     * Writable through setMValue. Enum constants are shared, so a change alters fromString
     * matching everywhere but leaves the Gson names unchanged.
     */
    public String mValue;

    static {
        Companion = new WorkoutStateCompanion(null);
    }

    WorkoutState(String str) {
        this.mValue = str;
    }

    public final String getMValue() {
        return this.mValue;
    }

    public final void setMValue(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.mValue = str;
    }

    public static final class WorkoutStateCompanion {
        public WorkoutStateCompanion() {
        }

        public WorkoutStateCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Maps an ordinal of the fitness library's workout state to this enum.
        public final WorkoutState fromValue(int i) {
            // Each check reads the external enum's ordinal at run time, so the mapping follows
            // that enum's current order rather than fixed numbers. The external END maps to STOP
            // here. Any ordinal matching none of START, END, PAUSE or RESUME returns IDLE.
            if (i == com.solrerio.fitness.WorkoutState.START.ordinal()) {
                return WorkoutState.START;
            }
            if (i == com.solrerio.fitness.WorkoutState.END.ordinal()) {
                return WorkoutState.STOP;
            }
            if (i == com.solrerio.fitness.WorkoutState.PAUSE.ordinal()) {
                return WorkoutState.PAUSE;
            }
            return i == com.solrerio.fitness.WorkoutState.RESUME.ordinal() ? WorkoutState.RESUME : WorkoutState.IDLE;
        }

        // Matches the lower-cased value; falls back to IDLE.
        public final WorkoutState fromString(String str) {
            WorkoutState workoutState;
            // Null input is rejected with an exception, so it never reaches the IDLE fallback.
            Intrinsics.checkParameterIsNotNull(str, "value");
            WorkoutState[] values = WorkoutState.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    workoutState = null;
                    break;
                }
                WorkoutState workoutState2 = values[i];
                String mValue = workoutState2.getMValue();
                // The input is lower-cased with the default locale and compared exactly with each
                // stored value. For example, "PAUSE" gives PAUSE, while "end" matches no value,
                // because STOP holds "stop", and gives IDLE.
                String lowerCase = str.toLowerCase();
                Intrinsics.checkExpressionValueIsNotNull(lowerCase, "(this as java.lang.String).toLowerCase()");
                if (Intrinsics.areEqual(mValue, lowerCase)) {
                    workoutState = workoutState2;
                    break;
                }
                i++;
            }
            return workoutState != null ? workoutState : WorkoutState.IDLE;
        }
    }
}
