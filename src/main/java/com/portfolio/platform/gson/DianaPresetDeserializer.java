/*
 * Builds a DianaPreset from a JSON object for Gson. First it reads seven required top-level
 * fields. Then, if Gson supplied a context, it turns the "buttons" array into
 * DianaPresetWatchAppSetting entries and the "complications" array into
 * DianaPresetComplicationSetting entries. In each entry, position and appId default to an empty
 * string when absent. A missing localUpdatedAt stays empty for a button, but a complication gets
 * the current time instead. Settings objects are turned back into a string by JsonSettingsHelper.
 * createdAt and updatedAt are set through setters after the preset is constructed.
 */
package com.portfolio.platform.gson;

import com.solrerio.BaseDateHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonObject;
import com.solrerio.JsonSettingsHelper;
import com.google.gson.JsonElement;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.portfolio.platform.data.model.diana.preset.DianaPreset;
import com.portfolio.platform.data.model.diana.preset.DianaPresetComplicationSetting;
import com.portfolio.platform.data.model.diana.preset.DianaPresetWatchAppSetting;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public final class DianaPresetDeserializer implements JsonDeserializer<DianaPreset> {

    /**
     * Companion has no members beyond its constructors; the static block creates one instance and
     * keeps no reference to it.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override // com.google.gson.JsonDeserializer
    public DianaPreset deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        // A null element skips everything below and ends at Intrinsics.throwNpe, so unlike
        // AlarmDeserializer this method never returns null.
        if (jsonElement != null) {
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            JsonElement jsonElement2 = asJsonObject.get("id");
            // get returns null for an absent key, and checkExpressionValueIsNotNull then throws,
            // so id, name, updatedAt, createdAt, isActive, serialNumber and watchFaceId are all
            // required.
            Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement2, "jsonObject.get(Constants.JSON_KEY_ID)");
            String asString = jsonElement2.getAsString();
            JsonElement jsonElement3 = asJsonObject.get("name");
            Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement3, "jsonObject.get(Constants.JSON_KEY_NAME)");
            String asString2 = jsonElement3.getAsString();
            JsonElement jsonElement4 = asJsonObject.get("updatedAt");
            Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement4, "jsonObject.get(Constants.JSON_KEY_UPDATED_AT)");
            String asString3 = jsonElement4.getAsString();
            JsonElement jsonElement5 = asJsonObject.get("createdAt");
            Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement5, "jsonObject.get(Constants.JSON_KEY_CREATED_AT)");
            String asString4 = jsonElement5.getAsString();
            JsonElement jsonElement6 = asJsonObject.get("isActive");
            Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement6, "jsonObject.get(Constants\u2026SON_KEY_IS_PRESET_ACTIVE)");
            boolean asBoolean = jsonElement6.getAsBoolean();
            JsonElement jsonElement7 = asJsonObject.get("serialNumber");
            Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement7, "jsonObject.get(Constants.JSON_KEY_SERIAL_NUMBER)");
            String asString5 = jsonElement7.getAsString();
            JsonElement jsonElement8 = asJsonObject.get("watchFaceId");
            Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement8, "jsonObject.get(Constants.JSON_KEY_WATCH_FACE_ID)");
            String asString6 = jsonElement8.getAsString();
            // arrayList collects buttons and arrayList2 collects complications; they are passed to
            // the constructor in the opposite order.
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            // With a null context, neither array is read and both lists stay empty, so the preset
            // is built with no buttons or complications.
            if (context != null) {
                // Once context is present, "buttons" must exist: getAsJsonArray returns null for a
                // missing key, and calling iterator on that null throws.
                Iterator<JsonElement> it = asJsonObject.getAsJsonArray("buttons").iterator();
                while (it.hasNext()) {
                    JsonElement next = it.next();
                    Intrinsics.checkExpressionValueIsNotNull((Object) next, "item");
                    JsonObject asJsonObject2 = next.getAsJsonObject();
                    // str is both the empty default for position and appId and the localUpdatedAt
                    // value; reassigning it later does not touch position or appId, which already
                    // hold the empty string.
                    String str = "";
                    String asString7;
                    if (asJsonObject2.has("buttonPosition")) {
                        JsonElement positionElement = asJsonObject2.get("buttonPosition");
                        Intrinsics.checkExpressionValueIsNotNull((Object) positionElement, "itemJsonObject.get(Constants.JSON_KEY_BUTTON_POS)");
                        asString7 = positionElement.getAsString();
                    } else {
                        asString7 = str;
                    }
                    String asString8;
                    if (asJsonObject2.has("appId")) {
                        JsonElement appIdElement = asJsonObject2.get("appId");
                        Intrinsics.checkExpressionValueIsNotNull((Object) appIdElement, "itemJsonObject.get(Constants.JSON_KEY_APP_ID)");
                        asString8 = appIdElement.getAsString();
                    } else {
                        asString8 = str;
                    }
                    // A button without localUpdatedAt keeps the empty string; only complications
                    // are given the current time.
                    if (asJsonObject2.has("localUpdatedAt")) {
                        JsonElement jsonElement9 = asJsonObject2.get("localUpdatedAt");
                        Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement9, "itemJsonObject.get(Const\u2026SON_KEY_LOCAL_UPDATED_AT)");
                        str = jsonElement9.getAsString();
                    }
                    String str2 = "";
                    if (asJsonObject2.has("settings")) {
                        // A settings value that is not a JSON object, or that fails to serialise,
                        // is logged and leaves the setting as an empty string, so one bad entry
                        // does not fail the whole preset.
                        try {
                            JsonElement jsonElement10 = asJsonObject2.get("settings");
                            Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement10, "itemJsonObject.get(Constants.JSON_KEY_SETTINGS)");
                            str2 = JsonSettingsHelper.INSTANCE.toJson(jsonElement10.getAsJsonObject());
                        } catch (Exception unused) {
                            FLogger.INSTANCE.getLocal().d("DianaPresetDeserializer", "Exception when parse json string");
                        }
                    }
                    Intrinsics.checkExpressionValueIsNotNull((Object) asString7, "position");
                    Intrinsics.checkExpressionValueIsNotNull((Object) asString8, "appId");
                    Intrinsics.checkExpressionValueIsNotNull((Object) str, "localUpdatedAt");
                    // Buttons are added in the JSON array order, one setting per element.
                    arrayList.add(new DianaPresetWatchAppSetting(asString7, asString8, str, str2));
                }
                // Like "buttons", the "complications" key must be present whenever context is
                // non-null.
                Iterator<JsonElement> it2 = asJsonObject.getAsJsonArray("complications").iterator();
                while (it2.hasNext()) {
                    JsonElement next2 = it2.next();
                    Intrinsics.checkExpressionValueIsNotNull((Object) next2, "item");
                    JsonObject asJsonObject3 = next2.getAsJsonObject();
                    String str3 = "";
                    String asString9;
                    if (asJsonObject3.has("complicationPosition")) {
                        JsonElement positionElement = asJsonObject3.get("complicationPosition");
                        Intrinsics.checkExpressionValueIsNotNull((Object) positionElement, "itemJsonObject.get(Const\u2026SON_KEY_COMPLICATION_POS)");
                        asString9 = positionElement.getAsString();
                    } else {
                        asString9 = str3;
                    }
                    String asString10;
                    if (asJsonObject3.has("appId")) {
                        JsonElement appIdElement = asJsonObject3.get("appId");
                        Intrinsics.checkExpressionValueIsNotNull((Object) appIdElement, "itemJsonObject.get(Constants.JSON_KEY_APP_ID)");
                        asString10 = appIdElement.getAsString();
                    } else {
                        asString10 = str3;
                    }
                    if (asJsonObject3.has("localUpdatedAt")) {
                        JsonElement jsonElement11 = asJsonObject3.get("localUpdatedAt");
                        Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement11, "itemJsonObject.get(Const\u2026SON_KEY_LOCAL_UPDATED_AT)");
                        str3 = jsonElement11.getAsString();
                    } else {
                        // With no localUpdatedAt, the complication is stamped with the current
                        // time through BaseDateHelper.t.
                        Calendar instance = Calendar.getInstance();
                        Intrinsics.checkExpressionValueIsNotNull((Object) instance, "Calendar.getInstance()");
                        // The time is taken separately for each complication, so several
                        // complications in one preset can carry slightly different stamps.
                        str3 = BaseDateHelper.formatUtcIsoDate(instance.getTime());
                    }
                    String str4 = "";
                    if (asJsonObject3.has("settings")) {
                        try {
                            JsonElement jsonElement12 = asJsonObject3.get("settings");
                            Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement12, "itemJsonObject.get(Constants.JSON_KEY_SETTINGS)");
                            str4 = JsonSettingsHelper.INSTANCE.toJson(jsonElement12.getAsJsonObject());
                        } catch (Exception unused2) {
                            FLogger.INSTANCE.getLocal().d("DianaPresetDeserializer", "Exception when parse json string");
                        }
                    }
                    Intrinsics.checkExpressionValueIsNotNull((Object) asString9, "position");
                    Intrinsics.checkExpressionValueIsNotNull((Object) asString10, "appId");
                    Intrinsics.checkExpressionValueIsNotNull((Object) str3, "localUpdatedAt");
                    // Complications keep the order of the JSON array.
                    arrayList2.add(new DianaPresetComplicationSetting(asString9, asString10, str3, str4));
                }
            }
            // These checks run after the lists are built, so a missing scalar key would already
            // have failed at its get call above.
            Intrinsics.checkExpressionValueIsNotNull((Object) asString, "id");
            Intrinsics.checkExpressionValueIsNotNull((Object) asString5, "serialNumber");
            Intrinsics.checkExpressionValueIsNotNull((Object) asString2, "name");
            Intrinsics.checkExpressionValueIsNotNull((Object) asString6, "watchFaceId");
            DianaPreset dianaPreset = new DianaPreset(asString, asString5, asString2, asBoolean, arrayList2, arrayList, asString6);
            // createdAt and updatedAt are not constructor arguments here, so they are applied
            // afterwards without the null checks the other strings receive.
            dianaPreset.setCreatedAt(asString4);
            dianaPreset.setUpdatedAt(asString3);
            return dianaPreset;
        }
        // throwNpe always throws a NullPointerException, so the following throw is never reached.
        Intrinsics.throwNpe();
        throw null;
    }

    static {
        // The Companion instance made here is discarded immediately.
        new Companion(null);
    }
}
