/*
 * Turns a pair of an optional preset repository and an optional serial into live data for the
 * active preset. It falls back to empty live data, and a shared instance is kept in the companion.
 */
package com.portfolio.platform.service.musiccontrol

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.solrerio.EmptyLiveData
import com.portfolio.platform.data.model.diana.preset.DianaPreset
import com.portfolio.platform.data.source.DianaPresetRepository

/**
 * Maps a repository and a serial number to the live data of the active preset of that device.
 */
class ActivePresetLiveDataMapper : Function<Pair<DianaPresetRepository?, String?>, LiveData<DianaPreset?>> {

    override fun apply(pair: Pair<DianaPresetRepository?, String?>): LiveData<DianaPreset?> {
        val dianaPresetRepository = pair.component1()
        // A null serial is passed to the repository as an empty string rather than skipping the
        // lookup.
        val str = pair.component2() ?: ""
        if (dianaPresetRepository != null) {
            val activePresetBySerialLiveData = dianaPresetRepository.getActivePresetBySerialLiveData(str)
            if (activePresetBySerialLiveData != null) {
                return activePresetBySerialLiveData
            }
        }
        // Reached when the repository or its result is null, so callers always receive a non-null
        // LiveData.
        return EmptyLiveData.FACTORY.create()
    }

    companion object {
        /**
         * Exposes INSTANCE as a static field to Java callers.
         */
        @JvmField
        val INSTANCE = ActivePresetLiveDataMapper()
    }
}
