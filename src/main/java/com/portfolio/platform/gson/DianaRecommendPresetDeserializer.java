/*
 * Builds a DianaRecommendPreset from a JSON object for Gson. It follows the same button and
 * complication parsing as the regular Diana preset, but reads isDefault instead of isActive and
 * does not read serialNumber. It also passes createdAt and updatedAt straight to the constructor.
 * The name, id, isDefault, updatedAt, createdAt and watchFaceId keys must all be present. The
 * button and complication lists are filled only when Gson supplies a non-null context. An empty
 * string is passed as the first constructor argument.
 */
package com.portfolio.platform.gson;

import kotlin.jvm.internal.Intrinsics;
import com.solrerio.BaseDateHelper;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.solrerio.JsonSettingsHelper;
import com.google.gson.JsonElement;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.data.model.diana.preset.DianaPresetComplicationSetting;
import com.portfolio.platform.data.model.diana.preset.DianaPresetWatchAppSetting;
import com.portfolio.platform.data.model.diana.preset.DianaRecommendPreset;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public final class DianaRecommendPresetDeserializer implements JsonDeserializer<DianaRecommendPreset> {
    @Override // com.google.gson.JsonDeserializer
    public DianaRecommendPreset deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        // A null element falls through to Intrinsics.throwNpe, so the method either returns a
        // preset or throws.
        if (jsonElement != null) {
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            JsonElement jsonElement2 = asJsonObject.get("name");
            // An absent key makes get return null, and this check then throws, so every top-level
            // field read here is mandatory.
            Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement2, "jsonObject.get(Constants.JSON_KEY_NAME)");
            String asString = jsonElement2.getAsString();
            JsonElement jsonElement3 = asJsonObject.get("id");
            Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement3, "jsonObject.get(\"id\")");
            String asString2 = jsonElement3.getAsString();
            JsonElement jsonElement4 = asJsonObject.get("isDefault");
            Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement4, "jsonObject.get(Constants.JSON_KEY_IS_DEFAULT)");
            // isDefault is read with getAsBoolean, so it must be a JSON boolean or a value Gson
            // can convert to one.
            boolean asBoolean = jsonElement4.getAsBoolean();
            JsonElement jsonElement5 = asJsonObject.get("updatedAt");
            Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement5, "jsonObject.get(Constants.JSON_KEY_UPDATED_AT)");
            String asString3 = jsonElement5.getAsString();
            JsonElement jsonElement6 = asJsonObject.get("createdAt");
            Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement6, "jsonObject.get(Constants.JSON_KEY_CREATED_AT)");
            String asString4 = jsonElement6.getAsString();
            JsonElement jsonElement7 = asJsonObject.get("watchFaceId");
            Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement7, "jsonObject.get(Constants.JSON_KEY_WATCH_FACE_ID)");
            String asString5 = jsonElement7.getAsString();
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            // A null context leaves both lists empty and skips reading the two arrays entirely.
            if (context != null) {
                // With a context, a missing "buttons" key gives a null array, and calling iterator
                // on it throws.
                Iterator<JsonElement> it = asJsonObject.getAsJsonArray("buttons").iterator();
                while (it.hasNext()) {
                    JsonElement next = it.next();
                    Intrinsics.checkExpressionValueIsNotNull((Object) next, "item");
                    JsonObject asJsonObject2 = next.getAsJsonObject();
                    // The shared empty string is the default for position and appId; reassigning
                    // str to localUpdatedAt afterwards leaves those two values untouched.
                    String str = "";
                    String asString6;
                    if (asJsonObject2.has("buttonPosition")) {
                        JsonElement positionElement = asJsonObject2.get("buttonPosition");
                        Intrinsics.checkExpressionValueIsNotNull((Object) positionElement, "itemJsonObject.get(Constants.JSON_KEY_BUTTON_POS)");
                        asString6 = positionElement.getAsString();
                    } else {
                        asString6 = str;
                    }
                    String asString7;
                    if (asJsonObject2.has("appId")) {
                        JsonElement appIdElement = asJsonObject2.get("appId");
                        Intrinsics.checkExpressionValueIsNotNull((Object) appIdElement, "itemJsonObject.get(Constants.JSON_KEY_APP_ID)");
                        asString7 = appIdElement.getAsString();
                    } else {
                        asString7 = str;
                    }
                    // Buttons without localUpdatedAt keep an empty string, while complications
                    // below are given the current time instead.
                    if (asJsonObject2.has("localUpdatedAt")) {
                        JsonElement jsonElement8 = asJsonObject2.get("localUpdatedAt");
                        Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement8, "itemJsonObject.get(Const\u2026SON_KEY_LOCAL_UPDATED_AT)");
                        str = jsonElement8.getAsString();
                    }
                    String str2 = "";
                    if (asJsonObject2.has("settings")) {
                        // A settings value that cannot be read as an object, or that
                        // JsonSettingsHelper fails to serialise, is logged and stays an empty
                        // string; the log tag is the same one the regular Diana preset parser
                        // uses.
                        try {
                            JsonElement jsonElement9 = asJsonObject2.get("settings");
                            Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement9, "itemJsonObject.get(Constants.JSON_KEY_SETTINGS)");
                            str2 = JsonSettingsHelper.INSTANCE.toJson(jsonElement9.getAsJsonObject());
                        } catch (Exception unused) {
                            FLogger.INSTANCE.getLocal().d("DianaPresetDeserializer", "Exception when parse json string");
                        }
                    }
                    Intrinsics.checkExpressionValueIsNotNull((Object) asString6, "position");
                    Intrinsics.checkExpressionValueIsNotNull((Object) asString7, "appId");
                    Intrinsics.checkExpressionValueIsNotNull((Object) str, "localUpdatedAt");
                    // Each button becomes one DianaPresetWatchAppSetting, in array order.
                    arrayList.add(new DianaPresetWatchAppSetting(asString6, asString7, str, str2));
                }
                // The "complications" key is required in the same way as "buttons" whenever
                // context is non-null.
                Iterator<JsonElement> it2 = asJsonObject.getAsJsonArray("complications").iterator();
                while (it2.hasNext()) {
                    JsonElement next2 = it2.next();
                    Intrinsics.checkExpressionValueIsNotNull((Object) next2, "item");
                    JsonObject asJsonObject3 = next2.getAsJsonObject();
                    String str3 = "";
                    String asString8;
                    if (asJsonObject3.has("complicationPosition")) {
                        JsonElement positionElement = asJsonObject3.get("complicationPosition");
                        Intrinsics.checkExpressionValueIsNotNull((Object) positionElement, "itemJsonObject.get(Const\u2026SON_KEY_COMPLICATION_POS)");
                        asString8 = positionElement.getAsString();
                    } else {
                        asString8 = str3;
                    }
                    String asString9;
                    if (asJsonObject3.has("appId")) {
                        JsonElement appIdElement = asJsonObject3.get("appId");
                        Intrinsics.checkExpressionValueIsNotNull((Object) appIdElement, "itemJsonObject.get(Constants.JSON_KEY_APP_ID)");
                        asString9 = appIdElement.getAsString();
                    } else {
                        asString9 = str3;
                    }
                    if (asJsonObject3.has("localUpdatedAt")) {
                        JsonElement jsonElement10 = asJsonObject3.get("localUpdatedAt");
                        Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement10, "itemJsonObject.get(Const\u2026SON_KEY_LOCAL_UPDATED_AT)");
                        str3 = jsonElement10.getAsString();
                    } else {
                        // A missing localUpdatedAt on a complication is filled from the current
                        // time by BaseDateHelper.t.
                        Calendar instance = Calendar.getInstance();
                        Intrinsics.checkExpressionValueIsNotNull((Object) instance, "Calendar.getInstance()");
                        // The timestamp is computed per complication, so two complications in one
                        // response can receive slightly different values.
                        str3 = BaseDateHelper.formatUtcIsoDate(instance.getTime());
                    }
                    String str4 = "";
                    if (asJsonObject3.has("settings")) {
                        try {
                            JsonElement jsonElement11 = asJsonObject3.get("settings");
                            Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement11, "itemJsonObject.get(Constants.JSON_KEY_SETTINGS)");
                            str4 = JsonSettingsHelper.INSTANCE.toJson(jsonElement11.getAsJsonObject());
                        } catch (Exception unused2) {
                            FLogger.INSTANCE.getLocal().d("DianaPresetDeserializer", "Exception when parse json string");
                        }
                    }
                    Intrinsics.checkExpressionValueIsNotNull((Object) asString8, "position");
                    Intrinsics.checkExpressionValueIsNotNull((Object) asString9, "appId");
                    Intrinsics.checkExpressionValueIsNotNull((Object) str3, "localUpdatedAt");
                    // Complications are added in the order they appear in the JSON array.
                    arrayList2.add(new DianaPresetComplicationSetting(asString8, asString9, str3, str4));
                }
            }
            // All five strings are checked only after the lists are built; a missing key would
            // already have failed at its get call.
            Intrinsics.checkExpressionValueIsNotNull((Object) asString2, "id");
            Intrinsics.checkExpressionValueIsNotNull((Object) asString, "name");
            Intrinsics.checkExpressionValueIsNotNull((Object) asString5, "watchFaceId");
            Intrinsics.checkExpressionValueIsNotNull((Object) asString4, "createdAt");
            Intrinsics.checkExpressionValueIsNotNull((Object) asString3, "updatedAt");
            // Unlike DianaPreset, createdAt and updatedAt go straight into the constructor, the
            // complications list comes before the buttons list, and the first argument is an empty
            // string.
            return new DianaRecommendPreset("", asString2, asString, asBoolean, arrayList2, arrayList, asString5, asString4, asString3);
        }
        // throwNpe always throws a NullPointerException, so the throw after it is never reached.
        Intrinsics.throwNpe();
        throw null;
    }
}
