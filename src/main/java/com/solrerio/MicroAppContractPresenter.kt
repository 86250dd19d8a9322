package com.solrerio

import com.portfolio.platform.data.model.Category
import com.portfolio.platform.uirenew.home.customize.hybrid.HybridCustomizeViewModel

/**
 * Presenter of the screen that MicroAppPresenter drives: the calls its view makes on it.
 */
abstract class MicroAppContractPresenter : BasePresenter() {
    abstract fun onCategoryChanged(category: Category)
    abstract fun setHybridCustomizeViewModel(viewModel: HybridCustomizeViewModel)
    abstract fun onUserChooseMicroApp(newMicroAppId: String)
    abstract fun updateMicroAppSetting(microAppId: String, setting: String)
    abstract fun onSearchMicroAppClicked()
    abstract fun onMicroAppSettingClicked()
    abstract fun processRequiredPermission()
}
