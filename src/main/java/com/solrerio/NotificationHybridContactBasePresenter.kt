package com.solrerio

import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.ContactWrapper

/**
 * Presenter of the hybrid contact picker (NotificationHybridContactFragment): the calls its view
 * makes on it.
 */
abstract class NotificationHybridContactBasePresenter : BasePresenter() {
    /** Moves a contact set on another hand group to this one. */
    abstract fun reassignContact(contactWrapper: ContactWrapper)

    abstract fun getHandGroup(): Int

    /** Hands the contacts added on this hand group back to the view. */
    abstract fun submitSelectedContacts()

    abstract fun registerWithView()
}
