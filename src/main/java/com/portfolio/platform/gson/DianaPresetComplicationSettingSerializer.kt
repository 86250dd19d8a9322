/*
 * Converts a list of complication settings into a JSON array with one object per entry, in input
 * order, holding the keys complicationPosition, appId, localUpdatedAt and settings. The settings
 * string is parsed into a nested JSON object rather than copied as text. One JsonParser is created
 * per call and shared by every entry.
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
import com.portfolio.platform.data.model.diana.preset.DianaPresetComplicationSetting

import java.lang.reflect.Type

class DianaPresetComplicationSettingSerializer : JsonSerializer<List<DianaPresetComplicationSetting>> {
    override fun serialize(src: List<DianaPresetComplicationSetting>, type: Type?, context: JsonSerializationContext?): JsonElement {
        val result = JsonArray()
        val parser = JsonParser()
        src.forEach { complicationSetting ->
            val (complicationId, appId, updatedAt, settings) = complicationSetting
            val jsonObject = JsonObject()
            // The value written under complicationPosition is the first destructured component of
            // the setting, so reordering that class's constructor properties changes which value
            // lands under each key.
            jsonObject.addProperty("complicationPosition", complicationId)
            jsonObject.addProperty("appId", appId)
            jsonObject.addProperty("localUpdatedAt", updatedAt)
            // Blank settings and settings that fail to parse or don't come out as JsonObject both fall
            // back to JsonNull, so one bad entry never aborts the whole list.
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
