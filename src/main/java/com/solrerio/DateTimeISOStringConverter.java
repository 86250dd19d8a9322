package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;

import org.joda.time.DateTime;

/**
 * Room converter of DateTime columns: ISO 8601 text that keeps the offset of the stored value
 * (BaseDateHelper.formatIsoDateTime / parseIsoDateTime). Null, and text that does not parse, give
 * null.
 */
public final class DateTimeISOStringConverter {

    public final String formatDateTime(DateTime dateTime) {
        if (dateTime == null) {
            return null;
        }
        return BaseDateHelper.formatIsoDateTime(dateTime);
    }

    public final DateTime parseDateTime(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        try {
            return BaseDateHelper.parseIsoDateTime(str);
        } catch (Exception e) {
            FLogger.INSTANCE.getLocal().e("DateTimeISOStringConverter", "parseDateTime - e=" + e);
            return null;
        }
    }
}
