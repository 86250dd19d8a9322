/*
 * Follows the watch serial: each non-empty serial swaps presetsLiveData for the repository's list
 * for that serial and observes it through a PresetListObserver, while a null or empty serial shows
 * the no-device state.
 */
package com.portfolio.platform.uirenew.home.customize.diana

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.portfolio.platform.data.source.DianaPresetRepository

/**
 * Observer for preset serial
 */
class PresetSerialObserver(val presenter: HomeDianaCustomizePresenter) : Observer<String> {
    override fun onChanged(t: String?) {
        t?.takeIf { !TextUtils.isEmpty(it) }?.let { serial ->
            presenter.presetsLiveData.removeObservers(presenter.view as LifecycleOwner)
            presenter.presetsLiveData = presenter.dianaPresetRepository.getPresetListAsLiveData(serial)
            presenter.presetsLiveData.observe(presenter.view as LifecycleOwner, PresetListObserver(this))
            presenter.view.setNoDeviceVisible(false)
        } ?: presenter.view.setNoDeviceVisible(true)
    }
}
