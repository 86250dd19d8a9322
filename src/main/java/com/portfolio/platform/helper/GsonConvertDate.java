/*
 * Deserializes a JSON string into a java.util.Date. It tries BaseDateHelper.parseDateTimeInZone
 * with the default time zone first, then the formatter from BaseDateHelper.dateFormat. An empty
 * string, or a string that neither parser accepts, comes back as Date(0), the epoch, so callers
 * never see an exception or null for a bad date. Only the second failure is logged.
 */
package com.portfolio.platform.helper;

import kotlin.jvm.internal.Intrinsics;
import com.solrerio.BaseDateHelper;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTimeZone;

public final class GsonConvertDate implements JsonDeserializer<Date> {
    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkParameterIsNotNull(json, "json");
        Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");
        Intrinsics.checkParameterIsNotNull(context, "context");
        String asString = json.getAsString();
        Intrinsics.checkExpressionValueIsNotNull((Object) asString, "dateAsString");
        // An empty string skips both parsers and maps straight to the epoch.
        if (asString.length() == 0) {
            return new Date(0);
        }
        try {
            Date date = BaseDateHelper.parseDateTimeInZone(DateTimeZone.getDefault(), asString).toDate();
            Intrinsics.checkExpressionValueIsNotNull(date, "DateHelper.getServerDate\u2026), dateAsString).toDate()");
            return date;
        } catch (Exception e2) {
            // Fall back to the short date format
            try {
                SimpleDateFormat simpleDateFormat = BaseDateHelper.dateFormat.get();
                if (simpleDateFormat != null) {
                    Date date = simpleDateFormat.parse(json.getAsString());
                    if (date != null) {
                        return date;
                    }
                }
                // Reached when the formatter or the parsed date is null. The exception thrown here
                // is caught just below, so this case also ends as Date(0) with a log entry.
                Intrinsics.throwNpe();
            } catch (Exception e3) {
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                local.e("GsonConvertDate", "deserialize - json=" + json.getAsString() + ", e=" + e3);
                e3.printStackTrace();
                return new Date(0);
            }
            throw null;
        }
    }
}
