/*
 * Lists workout kinds. Each constant carries a Gson serialized name and a mutable text value. A
 * single static companion turns an external fitness WorkoutType ordinal or a text value into a
 * constant, falling back to UNKNOWN. It also supplies a pair of integer resource ids for each
 * kind.
 */
package com.portfolio.platform.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public enum WorkoutType {
    @SerializedName("unknown")
    UNKNOWN("unknown"),
    @SerializedName("running")
    RUNNING("running"),
    @SerializedName("cycling")
    CYCLING("cycling"),
    @SerializedName("treadmill")
    TREADMILL("treadmill"),
    @SerializedName("elliptical")
    ELLIPTICAL("elliptical"),
    @SerializedName("weights")
    WEIGHTS("weights"),
    @SerializedName("workout")
    WORKOUT("workout");
    
    public static final WorkoutTypeCompanion Companion;
    /**
     * Changed only through setMValue, which rejects null. Constants are shared, so a new value
     * changes fromString results for every caller, while Gson keeps using the annotation names.
     */
    public String mValue;

    static {
        Companion = new WorkoutTypeCompanion(null);
    }

    WorkoutType(String str) {
        this.mValue = str;
    }

    public final String getMValue() {
        return this.mValue;
    }

    public final void setMValue(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.mValue = str;
    }

    public static final class WorkoutTypeCompanion {
        public WorkoutTypeCompanion() {
        }

        public WorkoutTypeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Maps an ordinal of the fitness library's workout type to this enum.
        public final WorkoutType fromValue(int i) {
            // Compares i against each external constant's ordinal in turn, read at run time, and
            // the first equal one picks the same-named constant here. An ordinal equal to none of
            // the seven, such as a negative number, returns UNKNOWN, as does the external UNKNOWN
            // itself.
            return i == com.solrerio.fitness.WorkoutType.UNKNOWN.ordinal() ? WorkoutType.UNKNOWN : i == com.solrerio.fitness.WorkoutType.RUNNING.ordinal() ? WorkoutType.RUNNING : i == com.solrerio.fitness.WorkoutType.CYCLING.ordinal() ? WorkoutType.CYCLING : i == com.solrerio.fitness.WorkoutType.TREADMILL.ordinal() ? WorkoutType.TREADMILL : i == com.solrerio.fitness.WorkoutType.ELLIPTICAL.ordinal() ? WorkoutType.ELLIPTICAL : i == com.solrerio.fitness.WorkoutType.WEIGHTS.ordinal() ? WorkoutType.WEIGHTS : i == com.solrerio.fitness.WorkoutType.WORKOUT.ordinal() ? WorkoutType.WORKOUT : WorkoutType.UNKNOWN;
        }

        // Matches the lower-cased value; falls back to UNKNOWN.
        public final WorkoutType fromString(String str) {
            WorkoutType workoutType;
            // Null is rejected with an exception before the scan, so the UNKNOWN fallback covers
            // only unmatched text.
            Intrinsics.checkParameterIsNotNull(str, "value");
            WorkoutType[] values = WorkoutType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    workoutType = null;
                    break;
                }
                WorkoutType workoutType2 = values[i];
                String mValue = workoutType2.getMValue();
                // The input is lower-cased with the default locale on each pass and compared
                // exactly. For example, "Treadmill" gives TREADMILL, while "yoga" matches nothing
                // and the return yields UNKNOWN.
                String lowerCase = str.toLowerCase();
                Intrinsics.checkExpressionValueIsNotNull(lowerCase, "(this as java.lang.String).toLowerCase()");
                if (Intrinsics.areEqual(mValue, lowerCase)) {
                    workoutType = workoutType2;
                    break;
                }
                i++;
            }
            return workoutType != null ? workoutType : WorkoutType.UNKNOWN;
        }

        // Returns the icon and title resource ids for the given type.
        public final Pair<Integer, Integer> getResourceIds(WorkoutType workoutType) {
            // Unlike the parsers, this method accepts null and treats it as UNKNOWN.
            if (workoutType == null) {
                workoutType = WorkoutType.UNKNOWN;
            }
            switch (workoutType) {
                case RUNNING:
                    return new Pair<>(Integer.valueOf(2131231214), Integer.valueOf(2131820863));
                case CYCLING:
                    return new Pair<>(Integer.valueOf(2131231211), Integer.valueOf(2131820860));
                case TREADMILL:
                    return new Pair<>(Integer.valueOf(2131231215), Integer.valueOf(2131820864));
                case ELLIPTICAL:
                    return new Pair<>(Integer.valueOf(2131231212), Integer.valueOf(2131820861));
                case WEIGHTS:
                    return new Pair<>(Integer.valueOf(2131231216), Integer.valueOf(2131820865));
                // WORKOUT and UNKNOWN return the same pair of ids, so callers cannot tell them
                // apart by these ids.
                case WORKOUT:
                    return new Pair<>(Integer.valueOf(2131231213), Integer.valueOf(2131820866));
                case UNKNOWN:
                    return new Pair<>(Integer.valueOf(2131231213), Integer.valueOf(2131820866));
                // Unreachable while each of the seven constants has a case. A constant added
                // without a case would throw here.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
