package com.solrerio

import com.solrerio.blesdk.model.preset.DevicePreset

/** Puts a preset (watch face and apps) on the watch. */
interface PresetFeature {
    fun setPreset(devicePreset: DevicePreset): ProgressTask<Unit>
}
