package com.solrerio;

import com.google.common.base.Preconditions;

public final class RateLimiter {
    public final Clock clock;
    /**
     * Zero means never marked; reset restores that state.
     */
    public long lastTimestamp;

    public RateLimiter(Clock clock) {
        Preconditions.checkNotNull(clock);
        this.clock = clock;
    }

    public final void markNow() {
        this.lastTimestamp = this.clock.getEpochMillis();
    }

    // Expired when never marked or when an hour has passed since the last mark.
    public final boolean isExpired(long millis) {
        // Example: marked at 1000000, still fresh at 4599999, expired from 4600000 onward.
        if (this.lastTimestamp == 0 || this.clock.getEpochMillis() - this.lastTimestamp >= 3600000) {
            return true;
        }
        return false;
    }

    public final void reset() {
        this.lastTimestamp = 0;
    }
}
