/*
 * Deserializes a JSON date string into epoch milliseconds as a Long, trying
 * BaseDateHelper.parseIsoDateTime first and parseJodaDate second. Any failure leaves the result at
 * 0, so an empty string, unparsable text and a date exactly at the epoch all come back as 0L.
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

import org.joda.time.base.BaseDateTime;

public final class GsonConvertDateTimeToLong implements JsonDeserializer<Long> {
    @Override
    public Long deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // Stays 0 unless one of the parsers succeeds; the final return relies on this default when
        // both fail.
        long j = 0;
        // Only json is null-checked; type and context are never read.
        Intrinsics.checkParameterIsNotNull(json, "json");
        String asString = json.getAsString();
        Intrinsics.checkExpressionValueIsNotNull((Object) asString, "dateAsString");
        if (asString.length() == 0) {
            return 0L;
        }
        try {
            BaseDateTime parseIsoDateTime = BaseDateHelper.parseIsoDateTime(asString);
            Intrinsics.checkExpressionValueIsNotNull(parseIsoDateTime, "DateHelper.getServerDate\u2026ffsetParsed(dateAsString)");
            j = parseIsoDateTime.getMillis();
        } catch (Exception e) {
            // Fall back to the local date format
            try {
                BaseDateTime parseJodaDate = BaseDateHelper.parseJodaDate(json.getAsString());
                Intrinsics.checkExpressionValueIsNotNull(parseJodaDate, "DateHelper.getLocalDateT\u2026DateFormat(json.asString)");
                j = parseJodaDate.getMillis();
            } catch (Exception e2) {
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                e2.printStackTrace();
                // After logging, control falls through to return the unchanged 0.
                local.e("GsonConvertDateTimeToLong", "deserialize - json=" + json.getAsString() + ", e=" + e2);
            }
        }
        return Long.valueOf(j);
    }
}
