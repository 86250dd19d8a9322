/*
 * Orders activity samples by start time, earliest first, comparing start instants in milliseconds;
 * both arguments are cast to ActivitySample, so other types raise ClassCastException.
 */
package com.solrerio;

import kotlin.comparisons.ComparisonsKt;
import com.portfolio.platform.data.model.room.fitness.ActivitySample;

import java.util.Comparator;

public final class ActivitySampleStartComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T entry, T entry2) {
        return ComparisonsKt.compareValues(Long.valueOf(((ActivitySample) entry).getStartTime().getMillis()), Long.valueOf(((ActivitySample) entry2).getStartTime().getMillis()));
    }
}
