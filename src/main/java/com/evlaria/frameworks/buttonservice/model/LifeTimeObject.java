/*
 * Time-based expiry: a fixed lifetime in milliseconds runs from the wall-clock time of the first
 * startExpireTimeCountDown call, and isExpire and life compare that deadline against the current
 * time.
 */
package com.evlaria.frameworks.buttonservice.model;

import java.util.Calendar;

public final class LifeTimeObject {
    public final long mLifeTime;
    public long mStartTime;

    public LifeTimeObject(long lifeTime) {
        this.mLifeTime = lifeTime;
        // A start time of -1 means the countdown has not started yet.
        this.mStartTime = -1;
    }

    public final void startExpireTimeCountDown() {
        // Only the first call starts the countdown
        if (this.mStartTime == -1) {
            Calendar instance = Calendar.getInstance();
            this.mStartTime = instance.getTimeInMillis();
        }
    }

    public final boolean isExpire() {
        long startTime = this.mStartTime;
        long lifeTime = this.mLifeTime;
        Calendar instance = Calendar.getInstance();
        // The deadline itself does not count as expired, because the comparison is strict.
        if (startTime + lifeTime < instance.getTimeInMillis()) {
            return true;
        }
        return false;
    }

    public final long life() {
        long startTime = this.mStartTime;
        long lifeTime = this.mLifeTime;
        Calendar instance = Calendar.getInstance();
        // Remaining milliseconds, which go negative after expiry: start 1000, life 500 and now
        // 1700 give -200.
        return (startTime + lifeTime) - instance.getTimeInMillis();
    }
}
