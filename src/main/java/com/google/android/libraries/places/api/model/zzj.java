/*
 * Holds opening hours as a list of periods and a list of weekday text lines.
 */
package com.google.android.libraries.places.api.model;

import java.util.Collections;
import java.util.List;

/** The values of OpeningHours. */
public abstract class zzj extends OpeningHours {
    private final List<Period> periods;
    private final List<String> weekdayText;

    public zzj(List<Period> periods, List<String> weekdayText) {
        // A null list is replaced by an empty one, so the getters never return null and callers
        // can loop without a check. A non-null list is kept as given.
        this.periods = periods == null ? Collections.<Period>emptyList() : periods;
        this.weekdayText = weekdayText == null ? Collections.<String>emptyList() : weekdayText;
    }

    @Override
    public List<Period> getPeriods() {
        return periods;
    }

    @Override
    public List<String> getWeekdayText() {
        return weekdayText;
    }
}
