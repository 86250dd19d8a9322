/*
 * Loads the installed apps through HybridAppUseCase and marks which ones belong to this hand
 * group. It then tracks the user's toggles and reports the final selection as URI strings. The
 * apps list is state shared by start, setAppState and passData. The last two only act on entries
 * that a successful start has already loaded; before that they find nothing and report an empty
 * list. Selection combines two fields: isSelected and currentHandGroup, which records which hand
 * group owns the app.
 */
package com.portfolio.platform.uirenew.home.alerts.hybrid.details.app

import com.solrerio.HybridAppUseCase
import com.solrerio.NotificationHybridAppContract
import com.solrerio.UseCase
import com.solrerio.UseCaseHandler
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.AppWrapper

class NotificationHybridAppPresenter(
    private val mView: NotificationHybridAppContract.View,
    private val mHandGroup: Int,
    private val mListAppsSelected: ArrayList<String>,
    private val mUseCaseHandler: UseCaseHandler,
    private val mGetHybridApp: HybridAppUseCase
) : NotificationHybridAppContract.Presenter() {
    /**
     * start loads only while this is empty, so repeated start calls neither reload nor duplicate
     * entries; after a failed load it stays empty and the next start retries.
     */
    val apps: MutableList<AppWrapper> = arrayListOf()

    override val handGroup: Int
        get() = mHandGroup

    override fun start() {
        FLogger.local.d(TAG, "start")
        if (apps.isEmpty()) {
            mView.showLoading()
            mUseCaseHandler.execute(mGetHybridApp, null, object :
                UseCase.UseCaseCallback<HybridAppUseCase.ResponseValue, UseCase.ErrorValue> {
                override fun onSuccess(responseValue: HybridAppUseCase.ResponseValue) {
                    FLogger.local.d(TAG, "mGetApps onSuccess")
                    val appWrappers = ArrayList<AppWrapper>(responseValue.apps)
                    for (appWrapper in appWrappers) {
                        // Apps without a uri are left exactly as returned.
                        appWrapper.uri?.let {
                            // URIs are compared as strings against the incoming list. A match is
                            // selected and claimed for this hand group: with incoming ["x"], an
                            // app whose uri is x and whose group is 2, in a presenter for group 1,
                            // ends up selected in group 1.
                            if (mListAppsSelected.contains(it.toString())) {
                                appWrapper.installedApp?.isSelected = true
                                appWrapper.currentHandGroup = mHandGroup
                            } else {
                                // Unmatched apps are deselected only if they belong to this group,
                                // so an app owned by another hand group keeps its selection.
                                if (appWrapper.currentHandGroup == mHandGroup) {
                                    appWrapper.installedApp?.isSelected = false
                                }
                            }
                        }
                    }
                    // Entries are marked before they are stored, so the view receives the already
                    // adjusted list.
                    apps.addAll(appWrappers)
                    mView.showApps(apps, mHandGroup)
                    mView.hideLoading()
                }

                override fun onError(errorValue: UseCase.ErrorValue) {
                    FLogger.local.d(TAG, "mGetApps onError")
                    mView.hideLoading()
                }
            })
        }
    }

    override fun stop() {
        FLogger.local.d(TAG, "stop")
    }

    override fun setAppState(appWrapper: AppWrapper, isSelected: Boolean) {
        FLogger.local.d(TAG, "setAppState: appWrapper=$appWrapper, selected=$isSelected")
        // Entries are matched by uri; an appWrapper not in the loaded list is ignored.
        val appWrapperFound = apps.firstOrNull { it.uri == appWrapper.uri }
        appWrapperFound?.let {
            it.installedApp?.isSelected = isSelected
            // Selecting claims the app for this group; deselecting leaves currentHandGroup
            // unchanged.
            if (it.installedApp?.isSelected!!) {
                if (it.currentHandGroup != mHandGroup) {
                    it.currentHandGroup = mHandGroup
                }
            }
        }
    }

    override fun passData() {
        // An app counts only if it is selected and owned by this group, so one selected under
        // another group is excluded; output keeps the order of apps.
        val selectedApps =
            ArrayList<String>(
                apps.asSequence().filter {
                    it.installedApp?.isSelected!! && (it.currentHandGroup == mHandGroup)
                }
                    .map { it.uri.toString() }
                    .toList()
            )
        mView.showSelectedApps(selectedApps)
    }

    fun showSelection() {
        // Registers this presenter with the view.
        mView.setPresenter(this)
    }

    companion object {
        private val TAG = NotificationHybridAppPresenter::class.java.simpleName

        fun getTagName(): String {
            return TAG
        }
    }
}
