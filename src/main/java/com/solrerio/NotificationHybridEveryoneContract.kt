package com.solrerio

import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.ContactWrapper

/**
 * The hybrid "everyone" screen: the call and text entries of one hand group.
 */
interface NotificationHybridEveryoneContract {

    interface View {
        fun setPresenter(presenter: Presenter)

        fun showContacts(contactWrappers: List<ContactWrapper>, handGroup: Int)

        /** Asks whether an entry already set on another hand may be moved to this one. */
        fun showContactInOtherHandGroup(contactWrapper: ContactWrapper)

        fun returnSelectedContacts(contactWrappers: List<ContactWrapper>)
    }

    abstract class Presenter : BasePresenter() {
        abstract fun setCallSelected(contactWrapper: ContactWrapper)

        abstract fun getHandGroup(): Int

        abstract fun setCallOption()

        abstract fun setTextOption()

        abstract fun save()

        abstract fun registerContactObserver()
    }
}
