/*
 * Converts java.util.Date to and from JSON strings, using the SimpleDateFormat from
 * BaseDateHelper.dateFormat in both directions. serialize writes a null date as an empty string.
 * deserialize returns Date(0), the epoch, when the text fails to parse, so a null that is written
 * out is read back as the epoch. A null formatter throws a NullPointerException in either
 * direction.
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

public final class GsonConverterShortDate implements JsonDeserializer<Date>, JsonSerializer<Date> {
    @Override
    public JsonElement serialize(Date date, Type typeOfSrc, JsonSerializationContext jsonSerializationContext) {
        String str;
        Intrinsics.checkParameterIsNotNull(typeOfSrc, "typeOfSrc");
        Intrinsics.checkParameterIsNotNull(jsonSerializationContext, "context");
        if (date == null) {
            str = "";
        } else {
            SimpleDateFormat simpleDateFormat = BaseDateHelper.dateFormat.get();
            if (simpleDateFormat != null) {
                str = simpleDateFormat.format(date);
                Intrinsics.checkExpressionValueIsNotNull((Object) str, "DateHelper.SHORT_DATE_FO\u2026ATTER.get()!!.format(src)");
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
        return new JsonPrimitive(str);
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Intrinsics.checkParameterIsNotNull(json, "json");
        Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");
        Intrinsics.checkParameterIsNotNull(context, "context");
        String asString = json.getAsString();
        // There is no separate empty-string check: SimpleDateFormat.parse rejects "" with a
        // ParseException, so an empty string also ends at Date(0).
        if (asString != null) {
            try {
                SimpleDateFormat simpleDateFormat = BaseDateHelper.dateFormat.get();
                if (simpleDateFormat != null) {
                    Date date = simpleDateFormat.parse(asString);
                    if (date != null) {
                        return date;
                    }
                }
                Intrinsics.throwNpe();
                throw null;
            } catch (ParseException e) {
                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                e.printStackTrace();
                local.e("GsonConverterShortDate", "deserialize - json=" + asString + ", e=" + e);
            }
        }
        return new Date(0);
    }
}
