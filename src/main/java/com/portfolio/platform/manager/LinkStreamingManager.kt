package com.portfolio.platform.manager

import com.solrerio.GetApps
import com.solrerio.GetAllContactGroupUseCase
import com.solrerio.SharedPreferencesManager
import com.portfolio.platform.data.source.AlarmsRepository
import com.portfolio.platform.data.source.DeviceRepository
import com.portfolio.platform.data.source.HybridPresetRepository
import com.portfolio.platform.data.source.NotificationsRepository
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase
import com.portfolio.platform.usecase.SetNotificationUseCase

/**
 * The device service's manager for a linked device's streaming: it holds the preset, notification,
 * alarm and device sources the service reads while a device streams. Built by AppModule and
 * injected into MFDeviceService.
 */
class LinkStreamingManager(
    private val hybridPresetRepository: HybridPresetRepository,
    private val getApps: GetApps,
    private val getAllContactGroups: GetAllContactGroupUseCase,
    private val notificationSettingsDatabase: NotificationSettingsDatabase,
    private val notificationsRepository: NotificationsRepository,
    private val deviceRepository: DeviceRepository,
    private val sharedPref: SharedPreferencesManager,
    private val alarmsRepository: AlarmsRepository,
    private val setNotificationUseCase: SetNotificationUseCase
)
