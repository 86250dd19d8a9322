/*
 * Deletes a preset by id on the IO dispatcher, then scrolls the view to the position before
 * currentPosition.
 */
package com.portfolio.platform.uirenew.home.customize.diana

import com.portfolio.platform.data.model.diana.preset.DianaPreset
import kotlinx.coroutines.withContext

suspend fun HomeDianaCustomizePresenter.deletePreset(
    preset: DianaPreset,
    nextActivePresetId: String?
) {
    withContext(getIoDispatcher()) {
        dianaPresetRepository.deletePresetById(preset.id)
    }
    view.scrollToPosition(currentPosition - 1)
}
