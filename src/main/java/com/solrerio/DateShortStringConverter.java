/*
 * Converts between Date and String with the SimpleDateFormat that BaseDateHelper.dateFormat.get()
 * supplies, so both directions share one pattern. Any exception thrown while formatting or parsing
 * is logged through FLogger's local logger and turned into a null result.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;

import java.text.SimpleDateFormat;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class DateShortStringConverter {
    /**
     * Callers must handle null, which stands for any formatting failure.
     */
    public final String formatDate(Date date) {
        try {
            Object simpleDateFormat = BaseDateHelper.dateFormat.get();
            if (simpleDateFormat != null) {
                return ((SimpleDateFormat) simpleDateFormat).format(date);
            }
            // If the format holder yields null and Intrinsics.throwNpe() returns, throw null raises
            // NullPointerException outside the try, so it is not caught.
            Intrinsics.throwNpe();
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            local.e("DateShortStringConverter", "fromOffsetDateTime - e=" + e);
            return null;
        }
        throw null;
    }

    public final Date parseDate(String str) {
        try {
            Object simpleDateFormat = BaseDateHelper.dateFormat.get();
            if (simpleDateFormat != null) {
                // A string that does not match the pattern makes parse throw, and the catch below
                // reports that and returns null.
                return ((SimpleDateFormat) simpleDateFormat).parse(str);
            }
            Intrinsics.throwNpe();
        } catch (Exception e) {
            ILocalFLogger local = FLogger.INSTANCE.getLocal();
            local.e("DateShortStringConverter", "toOffsetDateTime - e=" + e);
            return null;
        }
        throw null;
    }
}
