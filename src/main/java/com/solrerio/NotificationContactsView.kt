package com.solrerio

import android.database.Cursor
import android.widget.FilterQueryProvider
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.ContactWrapper
import com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.contacts.NotificationContactsPresenter

/**
 * View of the screen that NotificationContactsFragment shows: what its presenter shows and asks through it.
 */
interface NotificationContactsView : ActiveSink<NotificationContactsPresenter> {
    fun showContacts(list: List<ContactWrapper>, filterQueryProvider: FilterQueryProvider)
    fun changeCursor(cursor: Cursor?)
    fun setDoneButtonEnabled(z: Boolean)
    fun close()
}
