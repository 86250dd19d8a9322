package com.portfolio.platform.service

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import com.evlaria.frameworks.buttonservice.utils.FossilDeviceSerialPatternUtil
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.service.musiccontrol.MusicControlComponent
import com.portfolio.platform.service.notification.DianaNotificationComponent
import com.portfolio.platform.service.notification.HybridMessageNotificationComponent
import com.solrerio.AppExecutors
import com.solrerio.SharedPreferencesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's notification listener, bound by the system once the user grants notification access.
 * Posted and removed notifications go to the active watch's notification component, and the music
 * control follows the media sessions that this access opens.
 */
class FossilNotificationListenerService : NotificationListenerService() {
    lateinit var dianaNotificationComponent: DianaNotificationComponent
    lateinit var hybridMessageNotificationComponent: HybridMessageNotificationComponent
    lateinit var appExecutors: AppExecutors
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    override fun onCreate() {
        super.onCreate()
        PortfolioApp.instance.appComponent.inject(this)
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        // Made here on the main thread (its preset observer needs it), with the preset repository
        // that tells it whether the music watch app is on the watch.
        val musicControl = MusicControlComponent.getInstance(applicationContext)
        musicControl.setPresetRepository(PortfolioApp.instance.dianaPresetRepository)
        CoroutineScope(Dispatchers.Default).launch {
            musicControl.enableNotificationListener(this@FossilNotificationListenerService)
        }
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        MusicControlComponent.getInstance(applicationContext).stopListening()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        val serial = PortfolioApp.instance.activeDeviceSerial
        if (sbn == null || TextUtils.isEmpty(serial)) return
        if (FossilDeviceSerialPatternUtil.isDianaDevice(serial)) {
            dianaNotificationComponent.processAppNotification(sbn)
        } else {
            hybridMessageNotificationComponent.processAppNotification(sbn)
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        if (sbn != null && FossilDeviceSerialPatternUtil.isDianaDevice(PortfolioApp.instance.activeDeviceSerial)) {
            dianaNotificationComponent.onNotificationAppRemoved(sbn)
        }
    }
}
