package com.solrerio

import android.util.SparseArray
import com.solrerio.wearables.fsl.shared.BaseFeatureModel
import com.portfolio.platform.uirenew.home.alerts.hybrid.details.NotificationDialLandingPresenter

/**
 * View of the screen that NotificationDialFragment shows: what its presenter shows and asks through it.
 */
interface NotificationDialLandingView : ActiveSink<NotificationDialLandingPresenter> {
    fun setNotificationData(dataSparse: SparseArray<List<BaseFeatureModel>>)
    fun shouldShowToolbar(): Boolean
}
