/*
 * Tags where a workout came from: the device or manual entry. Each constant has a Gson serialized
 * name and a separate mutable text value. The static companion parses text against that value and
 * falls back to DEVICE.
 */
package com.portfolio.platform.enums;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
public enum WorkoutSourceType {
    /**
     * Gson reads and writes these annotation names. JSON therefore keeps "device" and "manual"
     * even if setMValue later changes mValue.
     */
    @SerializedName("device")
    DEVICE("device"),
    @SerializedName("manual")
    MANUAL("manual");
    
    public static final WorkoutSourceTypeCompanion Companion;
    public String mValue;

    static {
        Companion = new WorkoutSourceTypeCompanion(null);
    }

    WorkoutSourceType(String str) {
        this.mValue = str;
    }

    public final String getMValue() {
        return this.mValue;
    }

    /**
     * Rejects null. The new value is shared by every holder of the constant, and it is what
     * fromString compares against.
     */
    public final void setMValue(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.mValue = str;
    }

    public static final class WorkoutSourceTypeCompanion {
        public WorkoutSourceTypeCompanion() {
        }

        public WorkoutSourceTypeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Matches the lower-cased value; falls back to DEVICE.
        public final WorkoutSourceType fromString(String str) {
            WorkoutSourceType workoutSourceType;
            // A null argument is rejected with an exception before any scan, so callers cannot
            // rely on the DEVICE fallback for null.
            Intrinsics.checkParameterIsNotNull(str, "value");
            WorkoutSourceType[] values = WorkoutSourceType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    workoutSourceType = null;
                    break;
                }
                WorkoutSourceType workoutSourceType2 = values[i];
                String mValue = workoutSourceType2.getMValue();
                // Only the input is lower-cased, using the default locale, so a stored value
                // holding capitals could never match. For example, "Manual" becomes "manual" and
                // returns MANUAL, while "watch" ends the scan and gives DEVICE.
                String lowerCase = str.toLowerCase();
                Intrinsics.checkExpressionValueIsNotNull(lowerCase, "(this as java.lang.String).toLowerCase()");
                if (Intrinsics.areEqual(mValue, lowerCase)) {
                    workoutSourceType = workoutSourceType2;
                    break;
                }
                i++;
            }
            return workoutSourceType != null ? workoutSourceType : WorkoutSourceType.DEVICE;
        }
    }
}
