/*
 * Declares only abstract members and adds no state or logic to BasePresenter, so each subclass
 * writes every body, including the sync, device and refresh calls.
 */
package com.solrerio

import android.content.Intent
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil

/**
 * Presenter of the screen that HomeDashboardPresenter drives: the calls its view makes on it.
 */
abstract class BaseHomeDashboardPresenter : BasePresenter() {
    /**
     * This getter and the setter below share one pending request id; where that id is kept is left
     * to the subclass.
     */
    abstract fun getPendingRequestId(): Int
    abstract fun setPendingRequestId(requestId: Int)
    abstract fun onSyncReceived(intent: Intent)
    abstract fun setActiveDevice(activeId: String, active: Boolean)
    abstract fun setIntendingSync(intending: Boolean)
    abstract fun onRequestCompleted(requestId: Int)
    abstract fun setLoadingState(enabled: Boolean)
    abstract fun getDeviceType(): FossilDeviceSerialPatternUtil.DEVICE
    abstract fun onRefresh()
    abstract fun refreshView()
    abstract fun bindView()
}
