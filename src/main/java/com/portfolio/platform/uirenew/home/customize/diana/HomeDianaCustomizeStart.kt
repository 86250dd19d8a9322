/*
 * Starts HomeDianaCustomizePresenter: when either catalog is empty, it suspends until
 * loadStartData finishes on ioDispatcher. It then attaches the real-data and preset-name observers
 * to the view's lifecycle, starts setPresetToWatchUseCase and asks BleCommandResultManager for any
 * SET_PRESET_APPS_DATA result.
 */
package com.portfolio.platform.uirenew.home.customize.diana

import androidx.lifecycle.LifecycleOwner
import com.evlaria.frameworks.buttonservice.communite.CommunicateMode
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.service.BleCommandResultManager
import com.solrerio.HomeDianaCustomizeFragment
import kotlinx.coroutines.withContext

internal suspend fun HomeDianaCustomizePresenter.startBody() {
    // If either catalog is empty, both are reloaded on the IO context before the observers are
    // attached.
    if (complications.isEmpty() || watchApps.isEmpty()) {
        FLogger.INSTANCE.getLocal().d("HomeDianaCustomizePresenter", "init comps, apps")
        withContext(ioDispatcher) {
            loadStartData()
        }
    }
    // Observers attach only after loading, so their first callbacks see filled catalogs.
    realDataLiveData.observe(view as HomeDianaCustomizeFragment, RealDataObserver(this))
    presetNameLiveData.observe(view as LifecycleOwner, PresetSerialObserver(this))
    setPresetToWatchUseCase.start()
    BleCommandResultManager.retrieveBleResult(CommunicateMode.SET_PRESET_APPS_DATA)
}
