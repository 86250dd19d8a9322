package com.portfolio.platform.data.model.diana.preset

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.portfolio.platform.gson.DianaPresetComplicationSettingSerializer
import com.portfolio.platform.gson.DianaPresetWatchAppSettingSerializer
import java.util.UUID

/**
 * A user preset of a Diana watch: its complications, watch apps and watch face (table
 * dianaPreset). pinType 0 is in sync with the server, 1 waits to be uploaded, 3 waits to be
 * deleted.
 */
data class DianaPreset(
    @SerializedName("id") var id: String,
    @SerializedName("serialNumber") var serialNumber: String,
    @SerializedName("name") var name: String,
    @SerializedName("isActive") var isActive: Boolean,
    @JsonAdapter(DianaPresetComplicationSettingSerializer::class)
    @SerializedName("complications") var complications: ArrayList<DianaPresetComplicationSetting>,
    @JsonAdapter(DianaPresetWatchAppSettingSerializer::class)
    @SerializedName("buttons") var watchapps: ArrayList<DianaPresetWatchAppSetting>,
    @SerializedName("watchFaceId") var watchFaceId: String
) {
    @SerializedName("createdAt")
    var createdAt: String? = null
    @SerializedName("updatedAt")
    var updatedAt: String? = null
    var pinType: Int = 1

    fun clone(): DianaPreset {
        val preset = DianaPreset(id, serialNumber, name, isActive, ArrayList(complications.map { it.copy() }),
            ArrayList(watchapps.map { it.copy() }), watchFaceId)
        preset.createdAt = createdAt
        preset.updatedAt = updatedAt
        preset.pinType = pinType
        return preset
    }

    companion object {
        /** A new, inactive preset with the settings of [preset], to be uploaded. */
        @JvmStatic
        fun cloneFrom(preset: DianaPreset): DianaPreset {
            val newPreset = preset.clone()
            newPreset.id = UUID.randomUUID().toString()
            newPreset.isActive = false
            newPreset.createdAt = null
            newPreset.updatedAt = null
            newPreset.pinType = 1
            return newPreset
        }

        /** A user preset made from a recommended one; the default one becomes the active preset. */
        @JvmStatic
        fun cloneFromDefaultPreset(recommendPreset: DianaRecommendPreset): DianaPreset {
            val preset = DianaPreset(UUID.randomUUID().toString(), recommendPreset.serialNumber, recommendPreset.name,
                recommendPreset.isDefault, ArrayList(recommendPreset.complications.map { it.copy() }),
                ArrayList(recommendPreset.watchapps.map { it.copy() }), recommendPreset.watchFaceId)
            preset.pinType = 1
            return preset
        }
    }
}
