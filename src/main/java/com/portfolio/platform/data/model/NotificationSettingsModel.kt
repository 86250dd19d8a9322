package com.portfolio.platform.data.model

/**
 * Who may reach the user through the watch (table notificationSettings, keyed by settingsName):
 * "AllowCallsFrom" (isCall) or "AllowMessagesFrom", with the index of the chosen option in
 * settingsType.
 */
data class NotificationSettingsModel(var settingsName: String, var settingsType: Int, var isCall: Boolean)
