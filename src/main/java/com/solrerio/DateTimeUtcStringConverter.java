package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import kotlin.text.StringsKt;

public final class DateTimeUtcStringConverter {

    /**
     * Formats the date time in UTC, writing the offset as +0000 instead of Z.
     */
    public final String toServerString(DateTime dateTime) {
        String result = DateHelper.printServerDateTimeFormat(DateTimeZone.UTC, dateTime);
        Intrinsics.checkExpressionValueIsNotNull((Object) result, "DateHelper.printServerDa\u2026t(DateTimeZone.UTC, date)");
        // Replacement applies wherever "Z" occurs, e.g. "...00.000Z" becomes "...00.000+0000".
        return StringsKt.replace(result, "Z", "+0000", true);
    }

    /**
     * Parses a date time string in the UTC zone; returns null if parsing fails.
     */
    public final DateTime fromServerString(String dateTimeString) {
        try {
            return DateHelper.parseDateTimeInZone(DateTimeZone.UTC, dateTimeString);
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            local.e("DateTimeUTCStringConverter", "toOffsetDateTime - e=" + e);
            return null;
        }
    }
}
