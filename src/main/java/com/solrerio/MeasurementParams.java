/*
 * Holds an immutable record of counters and timestamps for one named event from one origin. The
 * main constructor rejects null names and a negative timestamp, previous timestamp, start time or
 * hits count. Count and the optional values go unchecked. Each with-method builds a new instance
 * that copies every field except the ones it replaces, so copies pass the same checks.
 */
package com.solrerio;

import com.google.android.gms.common.internal.Preconditions;

public final class MeasurementParams {
    public final long count;
    public final Boolean flag;
    public final long hits;
    public final String origin;
    public final String eventName;
    public final Long optionalValue1;
    public final Long optionalValue2;
    public final Long optionalValue3;
    public final long previousTimestamp;
    public final long startTime;
    public final long timestamp;

    public MeasurementParams(String eventName, String origin, long timestamp, long previousTimestamp, long startTime, long count, long hits, Long optionalValue1, Long optionalValue2, Long optionalValue3, Boolean flag) {
        Preconditions.checkNotNull(eventName);
        Preconditions.checkNotNull(origin);
        Preconditions.checkArgument(timestamp >= 0);
        Preconditions.checkArgument(previousTimestamp >= 0);
        Preconditions.checkArgument(startTime >= 0);
        Preconditions.checkArgument(hits >= 0);
        this.eventName = eventName;
        this.origin = origin;
        this.timestamp = timestamp;
        this.previousTimestamp = previousTimestamp;
        this.startTime = startTime;
        this.count = count;
        this.hits = hits;
        this.optionalValue1 = optionalValue1;
        this.optionalValue2 = optionalValue2;
        this.optionalValue3 = optionalValue3;
        this.flag = flag;
    }

    /**
     * Same as the main constructor with startTime fixed at 0, which always passes its check.
     */
    public MeasurementParams(String eventName, String origin, long timestamp, long previousTimestamp, long count, long hits, Long optionalValue1, Long optionalValue2, Long optionalValue3, Boolean flag) {
        this(eventName, origin, timestamp, previousTimestamp, 0, count, hits, optionalValue1, optionalValue2, optionalValue3, flag);
    }

    /**
     * Count is not validated, so withCount(-1) succeeds, while hits of -1 would be rejected.
     */
    public final MeasurementParams withCount(long count) {
        return new MeasurementParams(this.eventName, this.origin, this.timestamp, this.previousTimestamp, this.startTime, count, this.hits, this.optionalValue1, this.optionalValue2, this.optionalValue3, this.flag);
    }

    /**
     * Replaces hits and optionalValue1, boxing the long; the timestamp field is copied unchanged.
     */
    public final MeasurementParams withHitsAndTimestamp(long hits, long optionalValue1) {
        return new MeasurementParams(this.eventName, this.origin, this.timestamp, this.previousTimestamp, this.startTime, this.count, hits, Long.valueOf(optionalValue1), this.optionalValue2, this.optionalValue3, this.flag);
    }

    public final MeasurementParams withOptionalValues(Long optionalValue2, Long optionalValue3, Boolean flag) {
        // A false flag is stored as null.
        if (flag != null && !flag.booleanValue()) {
            flag = null;
        }
        // A flag set here is therefore either TRUE or null; FALSE can only come from a constructor
        // call.
        return new MeasurementParams(this.eventName, this.origin, this.timestamp, this.previousTimestamp, this.startTime, this.count, this.hits, this.optionalValue1, optionalValue2, optionalValue3, flag);
    }
}
