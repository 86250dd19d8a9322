/*
 * Reacts to a new preset list by sorting active presets first. The list is processed when it
 * differs from presenter.presets or when the view's item count isn't one more than its size; it is
 * then shown at once or stored in pendingPresets, depending on currentTab.
 */
package com.portfolio.platform.uirenew.home.customize.diana

import androidx.lifecycle.Observer
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.model.diana.preset.DianaPreset

/**
 * Observer for preset list
 */
class PresetListObserver(private val serialObserver: PresetSerialObserver) : Observer<List<DianaPreset>> {
    override fun onChanged(t: List<DianaPreset>?) {
        t?.let { presets ->
            FLogger.INSTANCE.getLocal().d("HomeDianaCustomizePresenter", "onObserve on preset list change $t")
            // sortedWith is stable, so presets with the same isActive keep their repository order.
            val sortedPresets = presets.sortedWith(PresetActiveComparator())
            val needChange = (sortedPresets != serialObserver.presenter.presets)
            val noNotify = serialObserver.presenter.view.getItemCount()
            // Three unchanged presets with an item count of 4 skip the update; an item count of 3
            // forces it.
            if (needChange || sortedPresets.size != noNotify - 1) {
                FLogger.INSTANCE.getLocal()
                    .e(
                        "HomeDianaCustomizePresenter",
                        "process change - $needChange - itemCount: $noNotify - sortedPresetSize: ${sortedPresets.size}"
                    )
                if (serialObserver.presenter.currentTab == 1) {
                    serialObserver.presenter.doShowingPreset(sortedPresets)
                } else {
                    serialObserver.presenter.pendingPresets = Pair(true, sortedPresets)
                }
            }
        }
    }
}
