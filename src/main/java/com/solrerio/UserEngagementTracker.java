/*
 * Measures time since startTime using values from owner.f().c(). recordEngagement turns a span of
 * at least 1000 ms, or any span when forced, into a bundle under "_et" that is handed on through
 * the owner, then restarts the span and rearms timeoutTask. accumulateTime adds the open span to
 * the total held at owner.l().w, and endSession records and then passes owner.f().c() to
 * owner.o().a.
 */
package com.solrerio;

import android.os.Bundle;

public final class UserEngagementTracker {
    public long startTime;
    public long lastCheckTime;
    public final po1 timeoutTask;
    public final ay1 owner;

    public UserEngagementTracker(ay1 owner) {
        this.owner = owner;
        this.timeoutTask = new jy1(this, owner.a);
        this.startTime = owner.f().c();
        this.lastCheckTime = this.startTime;
    }

    public final void reset() {
        this.timeoutTask.c();
        this.startTime = 0;
        this.lastCheckTime = this.startTime;
    }

    public final void start(long time) {
        this.owner.h();
        this.timeoutTask.c();
        this.startTime = time;
        this.lastCheckTime = this.startTime;
    }

    /**
     * For example, startTime 5000 and now 5800 give an elapsed time of 800: without force nothing
     * is sent, startTime stays 5000 and the method returns false.
     */
    public final boolean recordEngagement(boolean force, boolean isFinal) {
        this.owner.h();
        this.owner.x();
        long now = this.owner.f().c();
        this.owner.l().v.a(this.owner.f().b());
        long elapsed = now - this.startTime;
        if (force || elapsed >= 1000) {
            this.owner.l().w.a(elapsed);
            this.owner.b().C().a("Recording user engagement, ms", Long.valueOf(elapsed));
            Bundle bundle = new Bundle();
            bundle.putLong("_et", elapsed);
            uw1.a(this.owner.s().B(), bundle, true);
            if (this.owner.m().p(this.owner.q().B())) {
                if (this.owner.m().e(this.owner.q().B(), zo1.h0)) {
                    if (!isFinal) {
                        getElapsedSinceLast();
                    }
                } else if (isFinal) {
                    bundle.putLong("_fr", 1);
                } else {
                    getElapsedSinceLast();
                }
            }
            // The "_e" call is skipped only when the zo1.h0 check holds and isFinal is true.
            if (!this.owner.m().e(this.owner.q().B(), zo1.h0) || !isFinal) {
                this.owner.p().a("auto", "_e", bundle);
            }
            this.startTime = now;
            this.timeoutTask.c();
            // reschedule for what is left of one hour of recorded engagement
            this.timeoutTask.a(Math.max(0, 3600000L - this.owner.l().w.a()));
            return true;
        }
        this.owner.b().C().a("Screen exposed for less than 1000 ms. Event not sent. time", Long.valueOf(elapsed));
        return false;
    }

    /**
     * Moves lastCheckTime to now and returns the gap; recordEngagement ignores the result.
     */
    public final long getElapsedSinceLast() {
        long now = this.owner.f().c();
        long previous = this.lastCheckTime;
        this.lastCheckTime = now;
        return now - previous;
    }

    public static void runEndSession(UserEngagementTracker tracker) {
        tracker.endSession();
    }

    public final void accumulateTime(long time) {
        this.timeoutTask.c();
        // A startTime of 0, as reset leaves it, adds nothing. For example, a total of 2000,
        // startTime 1000 and time 1600 store 2600.
        if (this.startTime != 0) {
            this.owner.l().w.a(this.owner.l().w.a() + (time - this.startTime));
        }
    }

    public final void endSession() {
        this.owner.h();
        recordEngagement(false, false);
        this.owner.o().a(this.owner.f().c());
    }
}
