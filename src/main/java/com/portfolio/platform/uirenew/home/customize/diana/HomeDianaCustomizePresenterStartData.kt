/*
 * Reloads complications, watch apps and real data from their repositories, replacing each list,
 * and returns true only when some real data was loaded.
 */
package com.portfolio.platform.uirenew.home.customize.diana

internal fun HomeDianaCustomizePresenter.loadStartData(): Boolean {
    complications.clear()
    complications.addAll(complicationRepository.getAllComplicationRaw())
    watchApps.clear()
    watchApps.addAll(watchAppRepository.getAllWatchAppRaw())
    realDataList.clear()
    return realDataList.addAll(customizeRealDataRepository.getAllRealDataRaw())
}
