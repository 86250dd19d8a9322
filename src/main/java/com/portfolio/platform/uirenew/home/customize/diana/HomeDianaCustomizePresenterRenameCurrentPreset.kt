package com.portfolio.platform.uirenew.home.customize.diana

import kotlinx.coroutines.withContext

suspend fun HomeDianaCustomizePresenter.renameCurrentPreset(
    presetId: String,
    name: String
) {
    mPresets.firstOrNull {
        it.id == presetId
    }?.clone()?.let {
        it.name = name
        withContext(getIoDispatcher()) {
            mDianaPresetRepository.upsertPreset(it)
        }
    }
}
