/*
 * Converts Joda DateTime values to and from JSON strings. serialize writes the instant in UTC
 * through BaseDateHelper.formatIsoDateTimeInZone. deserialize reads it back by trying
 * parseDateTimeInZone in the default zone and then parseJodaDate. Deserializing never throws for
 * bad text: an empty string, or text both parsers reject, becomes new DateTime(0), the epoch, and
 * the second failure is logged.
 */
package com.portfolio.platform.helper;

import kotlin.jvm.internal.Intrinsics;
import com.solrerio.BaseDateHelper;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonElement;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class GsonConvertDateTime implements JsonDeserializer<DateTime>, JsonSerializer<DateTime> {
    @Override
    public JsonElement serialize(DateTime dateTime, Type typeOfSrc, JsonSerializationContext jsonSerializationContext) {
        String str;
        Intrinsics.checkParameterIsNotNull(typeOfSrc, "typeOfSrc");
        Intrinsics.checkParameterIsNotNull(jsonSerializationContext, "context");
        // A null DateTime is written as an empty string, which deserialize turns into the epoch
        // rather than null, so null does not survive a round trip.
        if (dateTime == null) {
            str = "";
        } else {
            // The output is rendered in UTC whatever zone the DateTime itself carries.
            str = BaseDateHelper.formatIsoDateTimeInZone(DateTimeZone.UTC, dateTime);
            Intrinsics.checkExpressionValueIsNotNull((Object) str, "DateHelper.printServerDa\u2026at(DateTimeZone.UTC, src)");
        }
        return new JsonPrimitive(str);
    }

    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkParameterIsNotNull(json, "json");
        Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");
        Intrinsics.checkParameterIsNotNull(context, "context");
        String asString = json.getAsString();
        Intrinsics.checkExpressionValueIsNotNull((Object) asString, "dateAsString");
        if (asString.length() == 0) {
            return new DateTime(0);
        }
        try {
            // The fallback is tried only when this parse throws; a successful parse here wins even
            // if parseJodaDate would also accept the text.
            DateTime parseDateTimeInZone = BaseDateHelper.parseDateTimeInZone(DateTimeZone.getDefault(), asString);
            Intrinsics.checkExpressionValueIsNotNull(parseDateTimeInZone, "DateHelper.getServerDate\u2026tDefault(), dateAsString)");
            return parseDateTimeInZone;
        } catch (Exception e2) {
            // Fall back to the local date format
            try {
                DateTime parseJodaDate = BaseDateHelper.parseJodaDate(json.getAsString());
                Intrinsics.checkExpressionValueIsNotNull(parseJodaDate, "DateHelper.getLocalDateT\u2026DateFormat(json.asString)");
                return parseJodaDate;
            } catch (Exception e3) {
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                local.e("GsonConvertDateTime", "deserialize - json=" + json.getAsString() + ", e=" + e3);
                e3.printStackTrace();
                // new DateTime(0) is the epoch instant in the default time zone.
                return new DateTime(0);
            }
        }
    }
}
