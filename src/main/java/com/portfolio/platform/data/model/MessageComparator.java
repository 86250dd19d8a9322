/*
 * Orders LightAndHaptics by priority, as their compareTo does, but tolerates nulls: two nulls are
 * equal and null sorts before any record.
 */
package com.portfolio.platform.data.model;

import java.util.Comparator;

public class MessageComparator implements Comparator<LightAndHaptics> {
    @Override
    public int compare(LightAndHaptics lh1, LightAndHaptics lh2) {
        if (lh1 == null && lh2 == null) {
            return 0;
        }
        if (lh1 != null && lh2 == null) {
            return 1;
        }
        if (lh1 == null && lh2 != null) {
            return -1;
        }
        return lh1.getPriority().compareTo(lh2.getPriority());
    }
}
