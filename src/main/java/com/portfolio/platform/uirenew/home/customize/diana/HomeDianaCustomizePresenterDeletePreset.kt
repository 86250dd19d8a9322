package com.portfolio.platform.uirenew.home.customize.diana

import com.portfolio.platform.data.model.diana.preset.DianaPreset
import kotlinx.coroutines.withContext

suspend fun HomeDianaCustomizePresenter.deletePreset(
    preset: DianaPreset,
    nextActivePresetId: String?
) {
    withContext(getIoDispatcher()) {
        mDianaPresetRepository.deletePresetById(preset.id)
    }
    // Moves back one position only after the delete has finished.
    getView().scrollToPosition(getCurrentPosition() - 1)
}
