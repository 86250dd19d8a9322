/*
 * Repairs a device's presets that point at watch face ids the repository no longer finds, moving
 * each such preset to the device's first background watch face. Changes are made on the loaded
 * preset objects and saved back in one upsert, after which the device's full-sync state is reset.
 */
package com.portfolio.platform.manager.validation

import com.solrerio.SharedPreferencesManager
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.source.DianaPresetRepository
import com.portfolio.platform.data.source.WatchFaceRepository
import com.portfolio.platform.enums.WatchFaceType

class DataValidationManager(
    val presetRepository: DianaPresetRepository,
    val sharePreferencesManager: SharedPreferencesManager,
    val watchFaceRepository: WatchFaceRepository
) {
    companion object {
        private const val TAG = "DataValidationManager"
    }

    suspend fun validateDianaPreset(serial: String) {
        val presetList = presetRepository.getPresetList(serial)
        val watchFaceList = watchFaceRepository.getWatchFacesWithType(serial, WatchFaceType.BACKGROUND)
        FLogger.local.d(
            TAG, "invalidateDianaPreset serial $serial " +
                    "presetList size ${presetList.size} watchFaceListSize ${watchFaceList.size}"
        )
        // With no presets there is nothing to repair, and with no background watch faces there is
        // no fallback for watchFaceList[0], so both cases return without writing.
        if (presetList.isEmpty() || watchFaceList.isEmpty()) {
            return
        }
        // Set by any repair, so the save and sync reset happen once and only when something
        // changed.
        var isOutdated = false
        // Presets pointing at a missing watch face fall back to the first background watch face
        presetList.forEach { current ->
            if (watchFaceRepository.getWatchFaceWithId(current.watchFaceId) == null) {
                FLogger.local.d(
                    TAG, "invalidateDianaPreset watchface ${current.watchFaceId} is not exist, " +
                            "choose first watch face ${watchFaceList[0]} for preset ${current.name}"
                )
                // The preset is changed in place, so the same list passed to upsertPresetList
                // below carries the new id.
                current.watchFaceId = watchFaceList[0].id
                isOutdated = true
            }
        }
        if (isOutdated) {
            FLogger.local.d(TAG, "invalidateDianaPreset preset is outdated, force sync to device")
            presetRepository.upsertPresetList(presetList)
            sharePreferencesManager.setFullSyncDevice(serial, 0L, false)
        }
    }
}
