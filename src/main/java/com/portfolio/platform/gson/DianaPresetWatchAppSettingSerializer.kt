package com.portfolio.platform.gson

import android.text.TextUtils

import com.solrerio.fe2
import com.solrerio.ie2
import com.solrerio.je2
import com.solrerio.ke2
import com.solrerio.me2
import com.solrerio.ne2
import com.google.gson.JsonElement
import com.portfolio.platform.data.model.diana.preset.DianaPresetWatchAppSetting

import java.lang.reflect.Type

/**
 * Writes each setting as one object in the returned list, in input order, keyed by button
 * position.
 */
class DianaPresetWatchAppSettingSerializer : ne2<List<DianaPresetWatchAppSetting>> {
    override fun serialize(src: List<DianaPresetWatchAppSetting>, type: Type?, context: me2?): JsonElement {
        val result = fe2()
        val parser = ke2()
        src.forEach { appSetting ->
            val (buttonPosition, appId, updatedAt, settings) = appSetting
            val jsonObject = je2()
            jsonObject.a("buttonPosition", buttonPosition)
            jsonObject.a("appId", appId)
            jsonObject.a("localUpdatedAt", updatedAt)
            // A null or zero-length string gets ie2. A string that fails to parse or isn't je2
            // gets the same, so one entry can't break the list.
            if (!TextUtils.isEmpty(settings)) {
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
