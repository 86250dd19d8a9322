/*
 * Lists what NotificationCallsAndMessagesPresenter can do to its screen: show contacts, setting
 * texts, dialogs and errors, set or clear window flags, and request permissions. It can also read
 * back three values.
 */
package com.solrerio

import com.solrerio.wearables.fsl.contact.ContactGroup
import com.portfolio.platform.enums.PermissionCodes
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.NotificationCallsAndMessagesPresenter

/**
 * View of the screen that NotificationCallsAndMessagesFragment shows: what its presenter shows and asks through it.
 */
interface NotificationCallsAndMessagesView : ActiveSink<NotificationCallsAndMessagesPresenter> {
    fun addContact(contactGroup: ContactGroup)
    fun setFavoriteContacts(mListContactGroup: List<ContactGroup>)
    fun showFavoriteContactsDialog()
    fun close()
    fun clearWindowFlag()
    fun showNotificationSettingDialog()
    fun setFirstSettingText(settingsTypeName: String)
    fun setSecondSettingText(settingsTypeName: String)
    fun setWindowFlag()
    /**
     * These are read-only values the screen reports rather than shows: an index for the call
     * setting, one for the message setting, and the contact groups it lists.
     */
    val callSettingIndex: Int
    val messageSettingIndex: Int
    val favoriteContacts: List<ContactGroup>
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun requestPermissions(vararg permissionCodes: PermissionCodes)
    fun showFilterError()
    fun showSetRuleError()
    fun updateSettingsView()
}
