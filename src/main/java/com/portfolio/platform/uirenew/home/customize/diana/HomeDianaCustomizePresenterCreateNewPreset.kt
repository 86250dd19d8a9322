/*
 * Duplicates the active preset, saves the copy on the IO dispatcher, then advances currentPosition
 * and tells the view.
 */
package com.portfolio.platform.uirenew.home.customize.diana

import com.portfolio.platform.data.model.diana.preset.DianaPreset
import kotlinx.coroutines.withContext

suspend fun HomeDianaCustomizePresenter.createNewPresetFlow() {
    // With no active preset, nothing is saved, moved or reported.
    val currentPreset = presets.firstOrNull { it.isActive } ?: return
    val newPreset = DianaPreset.cloneFrom(currentPreset)
    withContext(getIoDispatcher()) {
        dianaPresetRepository.upsertPreset(newPreset)
    }
    currentPosition += 1
    view.onCreateNewSuccess()
}
