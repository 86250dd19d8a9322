/*
 * Reacts to changed customize real data by storing it with the current user and, when presets
 * exist, rebuilding their UI wrappers and ring style before redrawing the view.
 */
package com.portfolio.platform.uirenew.home.customize.diana

import com.evlaria.frameworks.buttonservice.log.FLogger
import kotlinx.coroutines.withContext

internal suspend fun HomeDianaCustomizePresenter.onRealDataChanged(realData: MutableList<com.portfolio.platform.data.model.CustomizeRealData>) {
    val currentUser = withContext(getMainScope().coroutineContext) {
        userRepository.getCurrentUser()
    }
    // Skip the refresh when neither the real data nor the user changed
    if (this.realDataList == realData && this.user == currentUser) {
        return
    }
    user = currentUser
    FLogger.getLocal().d("HomeDianaCustomizePresenter", "on real data change $realData")
    this.realDataList.clear()
    this.realDataList.addAll(realData)
    // With no presets, the data is kept but nothing is shown.
    if (this.presets.isEmpty()) {
        return
    }
    val wrapperList = withContext(getMainScope().coroutineContext) {
        buildWrapperUIData()
    }
    // Ring styles load on the IO dispatcher.
    val ringStyle = withContext(getIoDispatcher()) {
        loadRingStyles()
    }
    this.ringStyle = ringStyle
    this.view.showPresets(wrapperList, this.ringStyle)
}
