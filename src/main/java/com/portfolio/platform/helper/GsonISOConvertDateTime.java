/*
 * Converts java.util.Date to and from JSON strings with two SimpleDateFormat instances from
 * BaseDateHelper. utcIsoDateTimeFormat is used for writing and for the first stage of reading, and
 * isoLocalDateTimeFormat for a second pass. deserialize parses the UTC text, prints the result
 * with the local format and parses that printout back, so the returned Date holds only what the
 * local pattern writes out. A null element, an empty string or a ParseException produce Date(0),
 * the epoch; a null formatter throws instead.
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class GsonISOConvertDateTime implements JsonDeserializer<Date>, JsonSerializer<Date> {
    @Override
    public JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
        String str;
        // A null date becomes an empty string, which deserialize reads back as the epoch through a
        // ParseException.
        if (date == null) {
            str = "";
        } else {
            SimpleDateFormat simpleDateFormat = BaseDateHelper.utcIsoDateTimeFormat.get();
            if (simpleDateFormat != null) {
                str = simpleDateFormat.format(date);
                Intrinsics.checkExpressionValueIsNotNull((Object) str, "DateHelper.SERVER_DATE_I\u2026ORMAT.get()!!.format(src)");
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        return new JsonPrimitive(str);
    }

    @Override
    public Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        if (jsonElement != null) {
            String asString = jsonElement.getAsString();
            if (asString != null) {
                try {
                    SimpleDateFormat simpleDateFormat = BaseDateHelper.utcIsoDateTimeFormat.get();
                    if (simpleDateFormat != null) {
                        Date parse = simpleDateFormat.parse(asString);
                        // Re-read the parsed instant through the local date format
                        SimpleDateFormat simpleDateFormat2 = BaseDateHelper.isoLocalDateTimeFormat.get();
                        if (simpleDateFormat2 != null) {
                            SimpleDateFormat simpleDateFormat3 = BaseDateHelper.isoLocalDateTimeFormat.get();
                            if (simpleDateFormat3 != null) {
                                // Formatting and then parsing with the same local pattern keeps
                                // the instant, except for any fields that pattern does not print,
                                // which are lost.
                                Date date = simpleDateFormat2.parse(simpleDateFormat3.format(parse));
                                Intrinsics.checkExpressionValueIsNotNull((Object) date, "DateHelper.LOCAL_DATE_SP\u2026MAT.get()!!.format(date))");
                                return date;
                            }
                        }
                    }
                    Intrinsics.throwNpe();
                    throw null;
                } catch (ParseException e) {
                    ILocalFLogger local = FLogger.INSTANCE.getLocal();
                    e.printStackTrace();
                    local.e("GsonISOConvertDateTime", "deserialize - json=" + jsonElement.getAsString() + ", e=" + e);
                }
            }
        }
        return new Date(0);
    }
}
