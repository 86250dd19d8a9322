package com.solrerio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the calls-and-messages screens of one activity: carries the latest "allow from"
 * choice, for calls or for messages, from the settings picker to the screen that shows it.
 */
class NotificationSettingViewModel : ViewModel() {
    val notificationSettingChange: MutableLiveData<NotificationSettingChange> = MutableLiveData()

    /** [index] is the chosen "allow from" option; [type] is true for calls, false for messages. */
    data class NotificationSettingChange(val index: Int, val type: Boolean)
}
