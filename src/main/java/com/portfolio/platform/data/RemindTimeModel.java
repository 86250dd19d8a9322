/*
 * Mutable pair of a reminder name and a minute count. Both fields are marked Expose, so a Gson
 * that skips unexposed fields still includes them. The constructor and setter keep the name
 * non-null, while minutes takes any int, including negatives.
 */
package com.portfolio.platform.data;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.Expose;

public final class RemindTimeModel {
    @Expose
    public int minutes;
    @Expose
    public String remindTimeName;

    public RemindTimeModel(String remindTimeName, int minutes) {
        Intrinsics.checkParameterIsNotNull(remindTimeName, "remindTimeName");
        this.remindTimeName = remindTimeName;
        this.minutes = minutes;
    }

    public final int getMinutes() {
        return this.minutes;
    }

    public final String getRemindTimeName() {
        return this.remindTimeName;
    }

    public final void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public final void setRemindTimeName(String remindTimeName) {
        Intrinsics.checkParameterIsNotNull(remindTimeName, "<set-?>");
        this.remindTimeName = remindTimeName;
    }
}
