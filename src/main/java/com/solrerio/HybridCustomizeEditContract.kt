package com.solrerio

import androidx.lifecycle.LifecycleOwner
import com.portfolio.platform.enums.PermissionCodes
import com.portfolio.platform.uirenew.home.customize.hybrid.HybridCustomizeViewModel

/**
 * The hybrid preset editor: the view shows the preset's micro apps and the state of sending it to
 * the watch; the presenter edits the preset held by the shared view model.
 */
interface HybridCustomizeEditContract {

    interface View : LifecycleOwner {
        fun setPresenter(presenter: Presenter)

        fun hideLoading()

        /** Highlights the micro app slot at this position. */
        fun showMessage(selectedMicroAppPos: String)

        fun showData(microAppPreset: MicroAppPreset)

        /** Whether the preset differs from the saved one. */
        fun setRefreshing(isChanged: Boolean)

        fun clearData()

        fun setInteractive(isEnabled: Boolean)

        /** A micro app of the preset lacks a permission. */
        fun showError(microAppId: String, position: String)

        /** A micro app of the preset lacks its setting; desc says which. */
        fun showDetailedError(desc: String, microAppId: String, position: String)

        /** Sending to the watch has started. */
        fun showEmpty()

        /** Sending to the watch has ended. */
        fun showContent()

        fun showPermissionRequired(vararg permissionCodes: PermissionCodes)

        /** Bluetooth is off. */
        fun showProgress()

        /** Any other failure of sending to the watch. */
        fun refresh()
    }

    abstract class Presenter : BasePresenter() {
        abstract fun setViewModel(viewModel: HybridCustomizeViewModel)

        abstract fun selectMicroApp(microAppPos: String)

        abstract fun dropMicroApp(microAppId: String, toPosition: String)

        abstract fun swapMicroApp(fromPosition: String, toPosition: String)

        abstract fun onUserExit()

        abstract fun setPresetToWatch()
    }
}
