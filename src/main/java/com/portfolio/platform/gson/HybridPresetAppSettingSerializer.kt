/*
 * Converts a list of hybrid preset app settings into a JSON array with one object per entry, in
 * input order, holding appId, buttonPosition, localUpdatedAt and settings. The settings string is
 * parsed into a nested object, falling back to JsonNull.
 */
package com.portfolio.platform.gson

import com.solrerio.CustomizeSettingExtensions
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonElement
import com.portfolio.platform.data.model.room.microapp.HybridPresetAppSetting

import java.lang.reflect.Type

class HybridPresetAppSettingSerializer : JsonSerializer<List<HybridPresetAppSetting>> {
    override fun serialize(src: List<HybridPresetAppSetting>, type: Type?, context: JsonSerializationContext?): JsonElement {
        val result = JsonArray()
        val parser = JsonParser()
        src.forEach {
            // The first component becomes buttonPosition even though appId is added first.
            // JsonObject keeps insertion order, so this output lists appId before buttonPosition,
            // unlike the watch-app serializer.
            val (position, appId, updatedAt, settings) = it
            val jsonObject = JsonObject()
            jsonObject.addProperty("appId", appId)
            jsonObject.addProperty("buttonPosition", position)
            jsonObject.addProperty("localUpdatedAt", updatedAt)
            // Blank settings, unparsable settings and settings that don't cast to JsonObject all get JsonNull,
            // so the list is always fully written.
            if (!CustomizeSettingExtensions.isEmptySetting(settings)) {
                try {
                    jsonObject.add("settings", parser.parse(settings) as JsonObject)
                } catch (e: Exception) {
                    jsonObject.add("settings", JsonNull())
                }

            } else {
                jsonObject.add("settings", JsonNull())
            }
            result.add(jsonObject)
        }
        return result
    }
}
