package com.solrerio;

import java.util.Date;

/**
 * Room converter of Date columns stored as epoch milliseconds.
 */
public final class DateConverter {

    public final long dateToTimestamp(Date date) {
        return date.getTime();
    }

    public final Date fromTimestamp(long timestamp) {
        return new Date(timestamp);
    }
}
