/*
 * Mutable holder for an integer step count and the start and end times of the interval it covers.
 */
package com.portfolio.platform.data.model.thirdparty.googlefit;

public final class GFitWOStep {
    public long endTime;
    public long startTime;
    public int step;

    /**
     * Argument order is step count, start, end. Nothing checks that start precedes end or that the
     * count is non-negative.
     */
    public GFitWOStep(int step, long startTime, long endTime) {
        this.step = step;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final int getStep() {
        return this.step;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setStep(int step) {
        this.step = step;
    }
}
