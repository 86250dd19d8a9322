/*
 * Clones the preset with the given id, renames the clone and upserts it; an unknown id does
 * nothing.
 */
package com.portfolio.platform.uirenew.home.customize.diana

import kotlinx.coroutines.withContext

suspend fun HomeDianaCustomizePresenter.renamePreset(
    presetId: String,
    name: String
) {
    presets.firstOrNull {
        it.id == presetId
    }?.clone()?.let {
        it.name = name
        withContext(getIoDispatcher()) {
            dianaPresetRepository.upsertPreset(it)
        }
    }
}
