/*
 * Mutable holder for a distance value and the start and end times of the interval it covers.
 */
package com.portfolio.platform.data.model.thirdparty.googlefit;

public final class GFitWODistance {
    public float distance;
    public long endTime;
    public long startTime;

    /**
     * Argument order is distance, start, end. Nothing checks that start comes before end or that
     * the distance is non-negative, so callers must supply consistent values.
     */
    public GFitWODistance(float distance, long startTime, long endTime) {
        this.distance = distance;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final float getDistance() {
        return this.distance;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setDistance(float distance) {
        this.distance = distance;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
