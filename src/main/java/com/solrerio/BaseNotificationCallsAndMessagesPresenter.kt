package com.solrerio

import com.solrerio.NotificationSettingViewModel
import com.solrerio.wearables.fsl.contact.ContactGroup

/**
 * Presenter of the screen that NotificationCallsAndMessagesPresenter drives: the calls its view makes on it.
 */
abstract class BaseNotificationCallsAndMessagesPresenter : BasePresenter() {
    abstract fun setViewModel(viewModel: NotificationSettingViewModel)
    abstract fun removeContactGroup(contactGroup: ContactGroup)
    abstract fun updateNotificationSetting(isCall: Boolean)
    abstract fun destroy()
    abstract fun save()
}
