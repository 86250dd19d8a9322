/*
 * Orders goal-tracking records by trackedAt, earliest first, comparing instants in milliseconds;
 * both arguments are cast to GoalTrackingData, so other types raise ClassCastException.
 */
package com.solrerio;

import kotlin.comparisons.ComparisonsKt;
import com.portfolio.platform.data.model.goaltracking.GoalTrackingData;

import java.util.Comparator;

public final class GoalTrackingTimeComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T entry, T entry2) {
        return ComparisonsKt.compareValues(Long.valueOf(((GoalTrackingData) entry).getTrackedAt().getMillis()), Long.valueOf(((GoalTrackingData) entry2).getTrackedAt().getMillis()));
    }
}
