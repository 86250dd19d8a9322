/*
 * Builds a HybridRecommendPreset from a Gson JSON object by reading its fields by key, and turns
 * each entry of the "buttons" array into a HybridPresetAppSetting. The top-level "name", "id",
 * "isDefault", "updatedAt" and "createdAt" keys are required: a missing one makes JsonObject.get
 * return null, and the Intrinsics check that follows throws. "serialNumber" falls back to an empty
 * string. Button entries are read only when Gson supplies a deserialization context; otherwise the
 * preset gets an empty button list.
 */
package com.portfolio.platform.gson;

import kotlin.jvm.internal.Intrinsics;
import com.solrerio.BaseDateHelper;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.solrerio.JsonSettingsHelper;
import com.google.gson.JsonElement;
import com.portfolio.platform.data.model.room.microapp.HybridPresetAppSetting;
import com.portfolio.platform.data.model.room.microapp.HybridRecommendPreset;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public final class HybridRecommendPresetDeserializer implements JsonDeserializer<HybridRecommendPreset> {
    @Override
    public HybridRecommendPreset deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        // A null element throws a NullPointerException here instead of producing a null preset.
        if (jsonElement == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        JsonElement nameElement = asJsonObject.get("name");
        Intrinsics.checkExpressionValueIsNotNull(nameElement, "jsonObject.get(Constants.JSON_KEY_NAME)");
        String asString = nameElement.getAsString();
        JsonElement idElement = asJsonObject.get("id");
        Intrinsics.checkExpressionValueIsNotNull(idElement, "jsonObject.get(\"id\")");
        String asString2 = idElement.getAsString();
        String asString3;
        // "serialNumber" is optional; when the key is absent the value is "", so the constructor
        // always receives a string.
        if (asJsonObject.has("serialNumber")) {
            JsonElement serialNumberElement = asJsonObject.get("serialNumber");
            Intrinsics.checkExpressionValueIsNotNull(serialNumberElement, "jsonObject.get(Constants.JSON_KEY_SERIAL_NUMBER)");
            asString3 = serialNumberElement.getAsString();
        } else {
            asString3 = "";
        }
        JsonElement isDefaultElement = asJsonObject.get("isDefault");
        Intrinsics.checkExpressionValueIsNotNull(isDefaultElement, "jsonObject.get(Constants.JSON_KEY_IS_DEFAULT)");
        // getAsBoolean needs a primitive value; a JsonNull or an object under "isDefault" makes
        // Gson throw.
        boolean asBoolean = isDefaultElement.getAsBoolean();
        JsonElement updatedAtElement = asJsonObject.get("updatedAt");
        Intrinsics.checkExpressionValueIsNotNull(updatedAtElement, "jsonObject.get(Constants.JSON_KEY_UPDATED_AT)");
        String asString4 = updatedAtElement.getAsString();
        JsonElement createdAtElement = asJsonObject.get("createdAt");
        Intrinsics.checkExpressionValueIsNotNull(createdAtElement, "jsonObject.get(Constants.JSON_KEY_CREATED_AT)");
        String asString5 = createdAtElement.getAsString();
        // Collects one HybridPresetAppSetting per button, in array order. It stays empty when the
        // context is null or "buttons" is absent.
        ArrayList arrayList2 = new ArrayList();
        if (context != null && asJsonObject.has("buttons")) {
            // getAsJsonArray casts the member, so a "buttons" value that is not a JSON array
            // throws rather than being skipped.
            Iterator it = asJsonObject.getAsJsonArray("buttons").iterator();
            while (it.hasNext()) {
                JsonElement next = (JsonElement) it.next();
                Intrinsics.checkExpressionValueIsNotNull(next, "item");
                // Each button must itself be a JSON object. Its "buttonPosition" and "appId"
                // default to an empty string when missing.
                JsonObject asJsonObject2 = next.getAsJsonObject();
                String asString6;
                if (asJsonObject2.has("buttonPosition")) {
                    JsonElement positionElement = asJsonObject2.get("buttonPosition");
                    Intrinsics.checkExpressionValueIsNotNull(positionElement, "itemJsonObject.get(Constants.JSON_KEY_BUTTON_POS)");
                    asString6 = positionElement.getAsString();
                } else {
                    asString6 = "";
                }
                String asString7;
                if (asJsonObject2.has("appId")) {
                    JsonElement appIdElement = asJsonObject2.get("appId");
                    Intrinsics.checkExpressionValueIsNotNull(appIdElement, "itemJsonObject.get(Constants.JSON_KEY_APP_ID)");
                    asString7 = appIdElement.getAsString();
                } else {
                    asString7 = "";
                }
                String format;
                if (asJsonObject2.has("localUpdatedAt")) {
                    JsonElement localUpdatedAtElement = asJsonObject2.get("localUpdatedAt");
                    Intrinsics.checkExpressionValueIsNotNull(localUpdatedAtElement, "itemJsonObject.get(Const\u2026SON_KEY_LOCAL_UPDATED_AT)");
                    format = localUpdatedAtElement.getAsString();
                } else {
                    // No local timestamp sent: use the current time
                    Calendar instance = Calendar.getInstance();
                    Intrinsics.checkExpressionValueIsNotNull(instance, "Calendar.getInstance()");
                    // The current time is read separately for each button that lacks
                    // "localUpdatedAt", so buttons in one payload can get slightly different
                    // timestamps.
                    format = BaseDateHelper.formatUtcIsoDate(instance.getTime());
                }
                String settings;
                if (asJsonObject2.has("settings")) {
                    JsonElement settingsElement = asJsonObject2.get("settings");
                    Intrinsics.checkExpressionValueIsNotNull(settingsElement, "settingJsonObject");
                    // An explicit JSON null and an absent key both store "". A present value must
                    // be an object: it is passed to JsonSettingsHelper.toJson and the returned
                    // string is stored, while an array or primitive makes getAsJsonObject throw.
                    if (!settingsElement.isJsonNull()) {
                        settings = JsonSettingsHelper.INSTANCE.toJson(settingsElement.getAsJsonObject());
                    } else {
                        settings = "";
                    }
                } else {
                    settings = "";
                }
                Intrinsics.checkExpressionValueIsNotNull((Object) asString6, "position");
                Intrinsics.checkExpressionValueIsNotNull((Object) asString7, "appId");
                Intrinsics.checkExpressionValueIsNotNull((Object) format, "localUpdatedAt");
                arrayList2.add(new HybridPresetAppSetting(asString6, asString7, format, settings));
            }
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) asString2, "id");
        Intrinsics.checkExpressionValueIsNotNull((Object) asString3, "serialNumber");
        Intrinsics.checkExpressionValueIsNotNull((Object) asString5, "createdAt");
        Intrinsics.checkExpressionValueIsNotNull((Object) asString4, "updatedAt");
        // The constructor takes id, name, serialNumber, buttons, isDefault, createdAt, updatedAt.
        // createdAt therefore comes before updatedAt even though they are read in the opposite
        // order, and swapping the last two arguments would silently exchange the timestamps.
        return new HybridRecommendPreset(asString2, asString, asString3, arrayList2, asBoolean, asString5, asString4);
    }
}
