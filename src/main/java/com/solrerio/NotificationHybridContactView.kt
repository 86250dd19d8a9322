package com.solrerio

import android.database.Cursor
import android.widget.FilterQueryProvider
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.ContactWrapper

/**
 * View of the hybrid contact picker: the phone's contacts, marking those set on one hand group.
 */
interface NotificationHybridContactView : ActiveSink<NotificationHybridContactBasePresenter> {
    fun setContacts(contactWrappers: List<ContactWrapper>, filterQueryProvider: FilterQueryProvider, handGroup: Int)

    fun setCursor(cursor: Cursor?)

    fun clearCursor()

    fun refreshContactList()

    /** Hands the contacts of this hand group back to the screen that opened this one. */
    fun setSelectedContacts(contactWrappers: ArrayList<ContactWrapper>)
}
