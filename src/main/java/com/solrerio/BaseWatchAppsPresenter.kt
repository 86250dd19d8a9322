package com.solrerio

import android.os.Parcelable
import com.portfolio.platform.data.model.Category
import com.portfolio.platform.uirenew.home.customize.diana.DianaCustomizeViewModel

/**
 * Presenter of the screen that WatchAppsPresenter drives: the calls its view makes on it.
 */
abstract class BaseWatchAppsPresenter : BasePresenter() {
    abstract fun getCategory(category: Category)
    abstract fun setViewModel(viewModel: DianaCustomizeViewModel)
    abstract fun onUserChooseWatchApp(watchappId: String)
    abstract fun updateWatchAppSetting(watchAppId: String, setting: Parcelable)
    abstract fun showPresetWatchApps()
    abstract fun showWatchAppSettings()
    abstract fun checkWatchAppPermission()
    abstract fun processRequiredPermission()
}
