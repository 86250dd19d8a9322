/*
 * Mutable model of one nudge time: a display name, a minute count and a type code. All three
 * fields carry Expose, so a Gson set to exclude unexposed fields still reads and writes them.
 * nudgeTimeName is kept non-null by both the constructor and its setter, while minutes and type
 * accept any int.
 */
package com.portfolio.platform.data;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.Expose;

public final class InactivityNudgeTimeModel {
    @Expose
    public int minutes;
    @Expose
    public String nudgeTimeName;
    @Expose
    public int nudgeTimeType;

    public InactivityNudgeTimeModel(String nudgeTimeName, int minutes, int nudgeTimeType) {
        Intrinsics.checkParameterIsNotNull(nudgeTimeName, "nudgeTimeName");
        this.nudgeTimeName = nudgeTimeName;
        this.minutes = minutes;
        this.nudgeTimeType = nudgeTimeType;
    }

    public final int getMinutes() {
        return this.minutes;
    }

    public final String getNudgeTimeName() {
        return this.nudgeTimeName;
    }

    public final int getNudgeTimeType() {
        return this.nudgeTimeType;
    }

    public final void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public final void setNudgeTimeName(String nudgeTimeName) {
        // A null argument throws here, and the message names the parameter "<set-?>".
        Intrinsics.checkParameterIsNotNull(nudgeTimeName, "<set-?>");
        this.nudgeTimeName = nudgeTimeName;
    }

    public final void setNudgeTimeType(int nudgeTimeType) {
        this.nudgeTimeType = nudgeTimeType;
    }
}
