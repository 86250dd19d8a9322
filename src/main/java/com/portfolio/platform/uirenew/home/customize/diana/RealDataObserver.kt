/*
 * Passes each non-null real-data list to presenter.onRealDataChanged inside a coroutine launched
 * in presenterScope, handing over a mutable copy so the observed list itself isn't changed.
 */
package com.portfolio.platform.uirenew.home.customize.diana

import androidx.lifecycle.Observer
import com.portfolio.platform.data.model.CustomizeRealData
import kotlinx.coroutines.launch

/**
 * Observer for real data list
 */
class RealDataObserver(
    private val presenter: HomeDianaCustomizePresenter
) : Observer<List<CustomizeRealData>> {
    override fun onChanged(t: List<CustomizeRealData>?) {
        t?.let { realDataList ->
            presenter.presenterScope().launch {
                presenter.onRealDataChanged(realDataList.toMutableList())
            }
        }
    }
}
