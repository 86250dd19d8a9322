package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Room converter of sample start and end times: text in the yyyy-MM-dd HH:mm:ss.SSS form of
 * BaseDateHelper.dateTimeMillisFormat, whose text order is the time order that the range queries
 * compare. Null, and text that does not parse, give null.
 */
public final class DateLongStringConverter {

    public final String dateToString(Date date) {
        if (date == null) {
            return null;
        }
        try {
            SimpleDateFormat format = BaseDateHelper.dateTimeMillisFormat.get();
            format.setTimeZone(BaseDateHelper.defaultTimeZone);
            return format.format(date);
        } catch (Exception e) {
            FLogger.INSTANCE.getLocal().e("DateLongStringConverter", "dateToString - e=" + e);
            return null;
        }
    }

    public final Date stringToDate(String str) {
        if (str == null || str.length() == 0) {
            return null;
        }
        try {
            SimpleDateFormat format = BaseDateHelper.dateTimeMillisFormat.get();
            format.setTimeZone(BaseDateHelper.defaultTimeZone);
            return format.parse(str);
        } catch (Exception e) {
            FLogger.INSTANCE.getLocal().e("DateLongStringConverter", "stringToDate - e=" + e);
            return null;
        }
    }
}
