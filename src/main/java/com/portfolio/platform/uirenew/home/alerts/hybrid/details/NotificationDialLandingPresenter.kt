/*
 * Feeds the notification dial view with feature data, grouped in a SparseArray, through the loader
 * framework. start may first run one-time notification settings setup on a background dispatcher.
 * It then registers loader id 3 with this presenter as the callbacks. The LoaderManager gets the
 * injected loader from onCreateLoader and hands its results to onLoadFinished, which passes
 * non-null data to the view. stop destroys the same id, and showDialLanding attaches this
 * presenter to the view.
 */
package com.portfolio.platform.uirenew.home.alerts.hybrid.details

import android.os.Bundle
import android.util.SparseArray
import androidx.loader.app.LoaderManager
import androidx.loader.content.Loader
import com.solrerio.AbstractNotificationDialLandingPresenter
import com.solrerio.NotificationDialFragment
import com.solrerio.NotificationDialLandingView
import com.solrerio.PermissionManager
import com.solrerio.wearables.fsl.shared.BaseFeatureModel
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.source.loader.NotificationsLoader
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationDialLandingPresenter(
    private val view: NotificationDialLandingView,
    private val notificationLoader: NotificationsLoader,
    private val loaderManager: LoaderManager
) : AbstractNotificationDialLandingPresenter(), LoaderManager.LoaderCallbacks<SparseArray<List<BaseFeatureModel>>> {
    companion object {
        private val TAG = NotificationDialLandingPresenter::class.java.simpleName
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<SparseArray<List<BaseFeatureModel>>> {
        FLogger.INSTANCE.getLocal().d(TAG, "onCreateLoader id=$id")
        // Returns the one injected loader for whatever id is asked for.
        return notificationLoader
    }

    override fun onLoadFinished(loader: Loader<SparseArray<List<BaseFeatureModel>>>, data: SparseArray<List<BaseFeatureModel>>?) {
        if (data != null) {
            view.setNotificationData(data)
        } else {
            FLogger.INSTANCE.getLocal().d(TAG, "onLoadFinished, data=null")
        }
    }

    override fun onLoaderReset(loader: Loader<SparseArray<List<BaseFeatureModel>>>) {
    }

    override fun start() {
        FLogger.INSTANCE.getLocal().d(TAG, "start")
        val permissionManager = PermissionManager.instance
        // This cast throws ClassCastException unless the view is a NotificationDialFragment.
        val context = (view as NotificationDialFragment).context
        // Setup runs only when both permission checks pass and settings are not yet initialized.
        // Because && short-circuits, the apps check is skipped when the contacts check fails.
        if (permissionManager.checkFeaturePermissions(context, "NOTIFICATION_CONTACTS", true)
            && permissionManager.checkFeaturePermissions(context, "NOTIFICATION_APPS", true)
            && !PortfolioApp.instance.getPreferences().isNotificationSettingsInitialized()) {
            // Set up the notification settings off the main thread
            mainScope.launch {
                // Only the launched coroutine waits for this. start goes on to initLoader straight
                // away, so loading can begin before setup finishes.
                withContext(backgroundDispatcher) {
                    PortfolioApp.instance.initNotificationSettings()
                }
            }
        }
        // Id 3 must match the one destroyed in stop.
        loaderManager.initLoader(3, null, this)
    }

    override fun stop() {
        loaderManager.destroyLoader(3)
        FLogger.INSTANCE.getLocal().d(TAG, "stop")
    }

    fun showDialLanding() {
        view.setPresenter(this)
    }
}
