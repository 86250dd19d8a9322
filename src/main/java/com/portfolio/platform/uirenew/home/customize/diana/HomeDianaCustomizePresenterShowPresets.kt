package com.portfolio.platform.uirenew.home.customize.diana

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeDianaCustomizePresenter.showPresetsData() {
    val presetWrappedList = withContext(getMainScope().coroutineContext) {
        buildWrapperUIData()
    }
    // Ring styles are only loaded when none has been set yet
    if (currentPreset == null) {
        // The lookup runs on the IO dispatcher and may return null, which is still passed to
        // setRingStyle.
        val ringStyle = withContext(Dispatchers.IO) {
            loadRingStyles()
        }
        this.ringStyle = ringStyle
    }
    view.showPresets(presetWrappedList, this.ringStyle)
}
