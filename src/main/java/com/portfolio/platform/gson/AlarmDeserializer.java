/*
 * Turns a JSON object into an Alarm for Gson, requiring a usable id and filling defaults for every
 * other field. A missing title, createdAt or updatedAt becomes an empty string. A missing minute,
 * hour, isActive or isRepeated becomes 0 or false. Each entry of the days array is mapped to an
 * int by AlarmHelper.Companion.dayFromString. A null element, or an id that is absent or JSON
 * null, makes the method return null instead of building an alarm.
 */
package com.portfolio.platform.gson;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.portfolio.platform.data.source.local.alarm.Alarm;
import com.portfolio.platform.helper.AlarmHelper;

import java.lang.reflect.Type;

public final class AlarmDeserializer implements JsonDeserializer<Alarm> {
    @Override // com.google.gson.JsonDeserializer
    public Alarm deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        String str;
        int[] days;
        JsonObject asJsonObject;
        String asString;
        if (jsonElement != null) {
            asJsonObject = jsonElement.getAsJsonObject();
        } else {
            asJsonObject = null;
        }
        if (asJsonObject == null) {
            return null;
        }
        JsonElement jsonElement2 = asJsonObject.get("id");
        // The id is the only field whose absence rejects the whole alarm; isJsonNull is checked
        // before getAsString, so a JSON-null id returns null rather than reaching the conversion.
        if (jsonElement2 == null || jsonElement2.isJsonNull() || (asString = jsonElement2.getAsString()) == null) {
            return null;
        }
        JsonElement jsonElement3 = asJsonObject.get("title");
        if (jsonElement3 == null || jsonElement3.isJsonNull() || (str = jsonElement3.getAsString()) == null) {
            str = "";
        }
        JsonElement jsonElement4 = asJsonObject.get("minute");
        int i = 0;
        // These four numeric and boolean fields fall back to 0 or false only when the key is
        // absent; unlike the string fields around them, a present value is read directly, with no
        // isJsonNull check.
        int asInt = jsonElement4 != null ? jsonElement4.getAsInt() : 0;
        JsonElement jsonElement5 = asJsonObject.get("hour");
        int asInt2 = jsonElement5 != null ? jsonElement5.getAsInt() : 0;
        JsonElement jsonElement6 = asJsonObject.get("isActive");
        boolean asBoolean = jsonElement6 != null ? jsonElement6.getAsBoolean() : false;
        JsonElement jsonElement7 = asJsonObject.get("isRepeated");
        boolean asBoolean2 = jsonElement7 != null ? jsonElement7.getAsBoolean() : false;
        JsonElement jsonElement8 = asJsonObject.get("createdAt");
        String asString2 = jsonElement8 != null && !jsonElement8.isJsonNull() ? jsonElement8.getAsString() : null;
        if (asString2 == null) {
            asString2 = "";
        }
        JsonElement jsonElement9 = asJsonObject.get("updatedAt");
        String asString3 = jsonElement9 != null && !jsonElement9.isJsonNull() ? jsonElement9.getAsString() : null;
        if (asString3 == null) {
            asString3 = "";
        }
        // getAsJsonArray gives null when the key is absent, which leaves days null rather than
        // empty; an empty JSON array gives a zero-length int array instead.
        JsonArray asJsonArray = asJsonObject.getAsJsonArray("days");
        if (asJsonArray != null) {
            days = new int[asJsonArray.size()];
            // A null or JSON-null entry is skipped but still uses up its slot, which keeps the int
            // default of 0; for example ["a", null, "b"] yields {dayFromString("a"), 0,
            // dayFromString("b")}.
            for (Object next : asJsonArray) {
                // index overflow guard
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                } else if (((JsonElement) next) != null && !((JsonElement) next).isJsonNull()) {
                    AlarmHelper.Companion companion = AlarmHelper.Companion;
                    String asString4 = ((JsonElement) next).getAsString();
                    Intrinsics.checkExpressionValueIsNotNull((Object) asString4, "it.asString");
                    days[i] = companion.dayFromString(asString4);
                }
                // i advances for every element, skipped ones included, so each slot stays at the
                // same index as its JSON entry.
                i++;
            }
        } else {
            days = null;
        }
        // The id fills both of the first two arguments, hour (asInt2) is passed before minute
        // (asInt), and the last argument is the constant 0.
        return new Alarm(asString, asString, str, asInt2, asInt, days, asBoolean, asBoolean2, asString2, asString3, 0);
    }
}
