/*
 * Mutable holder for a heart-rate value and the start and end times of the interval it covers.
 */
package com.portfolio.platform.data.model.thirdparty.googlefit;

public final class GFitWOHeartRate {
    public long endTime;
    public float heartRate;
    public long startTime;

    /**
     * Argument order is heart rate, start, end, which differs from the field order. Nothing checks
     * that start precedes end or that the rate is in any range.
     */
    public GFitWOHeartRate(float heartRate, long startTime, long endTime) {
        this.heartRate = heartRate;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final float getHeartRate() {
        return this.heartRate;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setHeartRate(float heartRate) {
        this.heartRate = heartRate;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
