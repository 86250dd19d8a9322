/*
 * Converts a list of watch-app settings into a JSON array with one object per entry, in input
 * order, holding buttonPosition, appId, localUpdatedAt and settings. The stored settings string
 * becomes a nested JSON object, and one JsonParser serves every entry in a call.
 */
package com.portfolio.platform.gson

import android.text.TextUtils

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonElement
import com.portfolio.platform.data.model.diana.preset.DianaPresetWatchAppSetting

import java.lang.reflect.Type

class DianaPresetWatchAppSettingSerializer : JsonSerializer<List<DianaPresetWatchAppSetting>> {
    override fun serialize(src: List<DianaPresetWatchAppSetting>, type: Type?, context: JsonSerializationContext?): JsonElement {
        val result = JsonArray()
        val parser = JsonParser()
        src.forEach { appSetting ->
            val (buttonPosition, appId, updatedAt, settings) = appSetting
            val jsonObject = JsonObject()
            // Keys are filled from destructuring by component order, so the first constructor
            // property of the setting class ends up under buttonPosition.
            jsonObject.addProperty("buttonPosition", buttonPosition)
            jsonObject.addProperty("appId", appId)
            jsonObject.addProperty("localUpdatedAt", updatedAt)
            // A null or zero-length string gets JsonNull. A string that fails to parse or isn't JsonObject
            // gets the same, so one entry can't break the list.
            if (!TextUtils.isEmpty(settings)) {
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
