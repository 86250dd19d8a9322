/*
 * Turns a JSON customization into a typed object by its integer "type" field. A type of 1 is read
 * as a goal-tracking customization with a fresh Gson, so adapters registered on the outer Gson are
 * not applied. Any other value gives an empty customization.
 */
package com.evlaria.frameworks.buttonservice.model.microapp.mapping.customization;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BLECustomizationDeserializer implements JsonDeserializer<BLECustomization> {
    public BLECustomization deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
        Log.d(BLECustomizationDeserializer.class.getName(), jsonElement.toString());
        // A missing "type" key makes get return null, so this call fails rather than falling
        // through to the default.
        int typeValue = jsonElement.getAsJsonObject().get("type").getAsInt();
        if (typeValue != 1) {
            return new BLENonCustomization();
        }
        return new Gson().fromJson(jsonElement, BLEGoalTrackingCustomization.class);
    }
}
