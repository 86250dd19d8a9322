/*
 * Builds a HybridPreset from a JSON object for Gson. The name, id, isActive, updatedAt and
 * createdAt keys are required. serialNumber is optional and defaults to an empty string. When Gson
 * supplies a context, each element of the "buttons" array becomes a HybridPresetAppSetting whose
 * position and appId default to empty strings. A missing localUpdatedAt is replaced with the
 * current time, and settings are turned back into a string by JsonSettingsHelper. createdAt and
 * updatedAt are set through setters after construction.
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
import com.portfolio.platform.data.model.room.microapp.HybridPreset;
import com.portfolio.platform.data.model.room.microapp.HybridPresetAppSetting;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public final class HybridPresetDeserializer implements JsonDeserializer<HybridPreset> {

    /**
     * Companion has no members besides its constructors and holds no state.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        // The instance created here is not stored anywhere.
        new Companion(null);
    }

    @Override // com.google.gson.JsonDeserializer
    public HybridPreset deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
        // str is the serialNumber default, so a preset without that key is built with an empty
        // serial number instead of failing.
        String str = "";
        // A null element goes straight to Intrinsics.throwNpe, so this method never returns null.
        if (jsonElement != null) {
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            JsonElement jsonElement2 = asJsonObject.get("name");
            // get returns null for a missing key, so this check makes name required, as the checks
            // after it do for id, isActive, updatedAt and createdAt.
            Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement2, "jsonObject.get(Constants.JSON_KEY_NAME)");
            String asString = jsonElement2.getAsString();
            JsonElement jsonElement3 = asJsonObject.get("id");
            Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement3, "jsonObject.get(\"id\")");
            String asString2 = jsonElement3.getAsString();
            if (asJsonObject.has("serialNumber")) {
                JsonElement jsonElement4 = asJsonObject.get("serialNumber");
                Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement4, "jsonObject.get(Constants.JSON_KEY_SERIAL_NUMBER)");
                str = jsonElement4.getAsString();
            }
            JsonElement jsonElement5 = asJsonObject.get("isActive");
            Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement5, "jsonObject.get(Constants\u2026SON_KEY_IS_PRESET_ACTIVE)");
            boolean asBoolean = jsonElement5.getAsBoolean();
            JsonElement jsonElement6 = asJsonObject.get("updatedAt");
            Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement6, "jsonObject.get(Constants.JSON_KEY_UPDATED_AT)");
            String asString3 = jsonElement6.getAsString();
            JsonElement jsonElement7 = asJsonObject.get("createdAt");
            Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement7, "jsonObject.get(Constants.JSON_KEY_CREATED_AT)");
            String asString4 = jsonElement7.getAsString();
            ArrayList arrayList = new ArrayList();
            // A null context leaves the button list empty and the "buttons" key unread; with a
            // context, a missing "buttons" key throws when iterator is called on the null array.
            if (context != null) {
                Iterator<JsonElement> it = asJsonObject.getAsJsonArray("buttons").iterator();
                while (it.hasNext()) {
                    JsonElement next = it.next();
                    Intrinsics.checkExpressionValueIsNotNull((Object) next, "item");
                    JsonObject asJsonObject2 = next.getAsJsonObject();
                    // The empty string is the default for position and appId; reassigning str2 to
                    // localUpdatedAt later does not change them.
                    String str2 = "";
                    String asString5;
                    if (asJsonObject2.has("buttonPosition")) {
                        JsonElement positionElement = asJsonObject2.get("buttonPosition");
                        Intrinsics.checkExpressionValueIsNotNull((Object) positionElement, "itemJsonObject.get(Constants.JSON_KEY_BUTTON_POS)");
                        asString5 = positionElement.getAsString();
                    } else {
                        asString5 = str2;
                    }
                    String asString6;
                    if (asJsonObject2.has("appId")) {
                        JsonElement appIdElement = asJsonObject2.get("appId");
                        Intrinsics.checkExpressionValueIsNotNull((Object) appIdElement, "itemJsonObject.get(Constants.JSON_KEY_APP_ID)");
                        asString6 = appIdElement.getAsString();
                    } else {
                        asString6 = str2;
                    }
                    // Unlike Diana buttons, a hybrid button without localUpdatedAt is given the
                    // current time, formatted by BaseDateHelper.formatUtcIsoDate.
                    if (asJsonObject2.has("localUpdatedAt")) {
                        JsonElement jsonElement8 = asJsonObject2.get("localUpdatedAt");
                        Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement8, "itemJsonObject.get(Const\u2026SON_KEY_LOCAL_UPDATED_AT)");
                        str2 = jsonElement8.getAsString();
                    } else {
                        Calendar instance = Calendar.getInstance();
                        Intrinsics.checkExpressionValueIsNotNull((Object) instance, "Calendar.getInstance()");
                        str2 = BaseDateHelper.formatUtcIsoDate(instance.getTime());
                    }
                    String str3 = "";
                    if (asJsonObject2.has("settings")) {
                        // A settings value that is not an object, or that fails to serialise, is
                        // logged and leaves the setting as an empty string, so the rest of the
                        // preset still loads.
                        try {
                            JsonElement jsonElement9 = asJsonObject2.get("settings");
                            Intrinsics.checkExpressionValueIsNotNull((Object) jsonElement9, "itemJsonObject.get(Constants.JSON_KEY_SETTINGS)");
                            str3 = JsonSettingsHelper.INSTANCE.toJson(jsonElement9.getAsJsonObject());
                        } catch (Exception unused) {
                            FLogger.INSTANCE.getLocal().d("HybridPresetDeserializer", "Exception when parse json string");
                        }
                    }
                    Intrinsics.checkExpressionValueIsNotNull((Object) asString5, "position");
                    Intrinsics.checkExpressionValueIsNotNull((Object) asString6, "appId");
                    Intrinsics.checkExpressionValueIsNotNull((Object) str2, "localUpdatedAt");
                    // Buttons keep the order of the JSON array, one setting per element.
                    arrayList.add(new HybridPresetAppSetting(asString5, asString6, str2, str3));
                }
            }
            Intrinsics.checkExpressionValueIsNotNull((Object) asString2, "id");
            Intrinsics.checkExpressionValueIsNotNull((Object) str, "serialNumber");
            // Only id and serialNumber are null-checked here; name goes into the constructor
            // without a check.
            HybridPreset hybridPreset = new HybridPreset(asString2, asString, str, arrayList, asBoolean);
            // createdAt and updatedAt are not constructor arguments, so they are applied
            // afterwards through setters.
            hybridPreset.setCreatedAt(asString4);
            hybridPreset.setUpdatedAt(asString3);
            return hybridPreset;
        }
        // throwNpe always throws a NullPointerException, so the statement after it is never
        // reached.
        Intrinsics.throwNpe();
        throw null;
    }
}
