package com.solrerio

import android.text.SpannableString

/**
 * View of the screen that NotificationWatchRemindersFragment shows: what its presenter shows and asks through it.
 */
interface HybridAlertView : ActiveSink<BaseNotificationWatchRemindersPresenter> {
    fun close()
    fun setProgressVisible(isVisible: Boolean)
    fun setEmptyVisible(isVisible: Boolean)
    fun setSwitchFChecked(isChecked: Boolean)
    fun setSearchEnabled(isEnabled: Boolean)
    fun showHint(time: SpannableString)
    fun showMessage(time: SpannableString)
    fun showTitle(time: String)
    fun setRefreshing(isRefreshing: Boolean)
}
