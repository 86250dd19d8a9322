package com.portfolio.platform.data.model.room.microapp

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.portfolio.platform.gson.HybridPresetAppSettingSerializer
import java.util.UUID

/**
 * A user preset of a hybrid watch: the micro app on each button (table hybridPreset). pinType 0
 * is in sync with the server, 1 waits to be uploaded, 3 waits to be deleted.
 */
data class HybridPreset(
    @SerializedName("id") var id: String,
    @SerializedName("name") var name: String?,
    @SerializedName("serialNumber") var serialNumber: String,
    @JsonAdapter(HybridPresetAppSettingSerializer::class)
    @SerializedName("buttons") var buttons: ArrayList<HybridPresetAppSetting>,
    @SerializedName("isActive") var isActive: Boolean
) {
    var pinType: Int = 1
    @SerializedName("createdAt")
    var createdAt: String? = null
    @SerializedName("updatedAt")
    var updatedAt: String? = null

    fun clone(): HybridPreset {
        val preset = HybridPreset(id, name, serialNumber, ArrayList(buttons.map { it.copy() }), isActive)
        preset.pinType = pinType
        preset.createdAt = createdAt
        preset.updatedAt = updatedAt
        return preset
    }

    companion object {
        /** A new, inactive preset with the buttons of [preset], to be uploaded. */
        @JvmStatic
        fun cloneFrom(preset: HybridPreset): HybridPreset {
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
        fun cloneFromDefault(recommendPreset: HybridRecommendPreset): HybridPreset {
            val preset = HybridPreset(UUID.randomUUID().toString(), recommendPreset.name, recommendPreset.serialNumber,
                ArrayList(recommendPreset.buttons.map { it.copy() }), recommendPreset.isDefault)
            preset.pinType = 1
            return preset
        }
    }
}
