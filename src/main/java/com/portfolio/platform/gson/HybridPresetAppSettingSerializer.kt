package com.portfolio.platform.gson

import com.solrerio.StringHelper
import com.solrerio.fe2
import com.solrerio.ie2
import com.solrerio.je2
import com.solrerio.ke2
import com.solrerio.me2
import com.solrerio.ne2
import com.google.gson.JsonElement
import com.portfolio.platform.data.model.room.microapp.HybridPresetAppSetting

import java.lang.reflect.Type

/**
 * Writes each setting as one object in the returned list, in input order, keyed by button
 * position.
 */
class HybridPresetAppSettingSerializer : ne2<List<HybridPresetAppSetting>> {
    override fun serialize(src: List<HybridPresetAppSetting>, type: Type?, context: me2?): JsonElement {
        val result = fe2()
        val parser = ke2()
        src.forEach {
            val (position, appId, updatedAt, settings) = it
            val jsonObject = je2()
            jsonObject.a("appId", appId)
            jsonObject.a("buttonPosition", position)
            jsonObject.a("localUpdatedAt", updatedAt)
            // Blank settings, unparsable settings and settings that don't cast to je2 all get ie2,
            // so the list is always fully written.
            if (!StringHelper.isEmptySetting(settings)) {
                try {
                    jsonObject.a("settings", parser.a(settings) as je2)
                } catch (e: Exception) {
                    jsonObject.a("settings", ie2())
                }

            } else {
                jsonObject.a("settings", ie2())
            }
            result.a(jsonObject)
        }
        return result
    }
}
