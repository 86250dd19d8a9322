/*
 * Converts between Joda DateTime and epoch milliseconds, turning null into 0; toDateTime uses the
 * default time zone.
 */
package com.solrerio;

import org.joda.time.DateTime;

public final class DateTimeConverter {
    public final long toMillis(DateTime dateTime) {
        if (dateTime != null) {
            return dateTime.getMillis();
        }
        return 0;
    }

    public final DateTime toDateTime(long millis) {
        return new DateTime(millis);
    }
}
