/*
 * Mutable holder for a calorie value and the start and end times of the interval it covers.
 */
package com.portfolio.platform.data.model.thirdparty.googlefit;

public final class GFitWOCalorie {
    public float calorie;
    public long endTime;
    public long startTime;

    /**
     * Argument order is calorie, start, end, which differs from the field order. Nothing checks
     * that start comes before end or that the calorie value is non-negative.
     */
    public GFitWOCalorie(float calorie, long startTime, long endTime) {
        this.calorie = calorie;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final float getCalorie() {
        return this.calorie;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
