package com.solrerio

import androidx.lifecycle.LiveData
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.data.InAppNotification
import com.portfolio.platform.data.source.local.inapp.InAppNotificationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Keeps the in-app notifications of the home screen: a notification the home screen has shown
 * (and so dismissed) is dropped from the repository's pending list and from the stored ones.
 * The home presenter registers as a dismiss listener while it lives; refresh() forgets the
 * registered listeners when the home screen goes away.
 */
class InAppManager(private val inAppNotificationRepository: InAppNotificationRepository) {

    interface Listener {
        fun onDismissed(notification: InAppNotification?)
    }

    private val dismissListeners = CopyOnWriteArraySet<Listener>()

    fun addDismissListener(listener: Listener) {
        dismissListeners.add(listener)
    }

    /**
     * The stored notifications, which the home screen shows as they come.
     */
    fun getInAppNotifications(): LiveData<List<InAppNotification>> = inAppNotificationRepository.getAllInAppNotifications()

    fun dismiss(notification: InAppNotification) {
        FLogger.INSTANCE.getLocal().d(TAG, "dismiss $notification")
        inAppNotificationRepository.removeNotificationAfterSending(notification)
        CoroutineScope(Dispatchers.IO).launch {
            inAppNotificationRepository.mInAppNotificationDao.delete(notification)
        }
    }

    fun refresh() {
        FLogger.INSTANCE.getLocal().d(TAG, "refresh, listeners=${dismissListeners.size}")
        dismissListeners.clear()
    }

    companion object {
        private const val TAG = "InAppManager"
    }
}
