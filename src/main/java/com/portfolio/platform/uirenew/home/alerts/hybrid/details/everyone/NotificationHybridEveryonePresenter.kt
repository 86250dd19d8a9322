/*
 * Keeps the list of this screen's two special "everyone" entries, with ids -100 and -200, and
 * decides which hand group each one belongs to. `start` fills the list once from the stored
 * contact groups and merges in the selections passed in by the activity. `setCallOption` and
 * `setTextOption` toggle those entries, and `setCallSelected` moves matches into this hand group.
 * `save` hands back the added entries of this hand group. Every change ends by redrawing the view,
 * and `attachToView` must run for the view to reach this presenter.
 */
package com.portfolio.platform.uirenew.home.alerts.hybrid.details.everyone

import android.text.TextUtils
import com.solrerio.GetAllHybridContactGroups
import com.solrerio.NotificationHybridEveryoneContract
import com.solrerio.NotificationHybridEveryoneFragment
import com.solrerio.PermissionManager
import com.solrerio.UseCase
import com.solrerio.UseCaseHandler
import com.solrerio.wearables.fsl.contact.Contact
import com.solrerio.wearables.fsl.contact.PhoneNumber
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.data.AppType
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.ContactWrapper
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationHybridEveryonePresenter(
        mView: NotificationHybridEveryoneContract.View,
        private val handGroup: Int,
        private val mContactWrappersSelected: ArrayList<ContactWrapper>,
        private val mUseCaseHandler: UseCaseHandler,
        private val mGetAllHybridContactGroups: GetAllHybridContactGroups
) : NotificationHybridEveryoneContract.Presenter() {
    /**
     * Shared state: `start` fills it, the toggle methods and `setCallSelected` change it, and
     * `save` reads it.
     */
    val contactWrappers: MutableList<ContactWrapper>
    private val mView: NotificationHybridEveryoneContract.View

    init {
        contactWrappers = ArrayList()
        this.mView = mView
    }

    /**
     * Builds a new entry already marked as added and owned by this hand group; id -100 gets call
     * on and SMS off, and any other id, such as -200, gets SMS on and call off.
     */
    private fun createContactWrapper(contactId: Int, name: String): ContactWrapper {
        val contact = Contact()
        contact.contactId = contactId
        contact.firstName = name
        val contactWrapper = ContactWrapper(contact)
        contactWrapper.setHasPhoneNumber(true)
        contactWrapper.setAdded(true)
        contactWrapper.currentHandGroup = handGroup
        if (contactId == -100) {
            contactWrapper.contact?.setUseCall(true)
            contactWrapper.contact?.setUseSms(false)
        } else {
            contactWrapper.contact?.setUseCall(false)
            contactWrapper.contact?.setUseSms(true)
        }
        return contactWrapper
    }

    /**
     * Matching is by contact id, so two entries with no contact also match; every match moves to
     * this hand group and is marked added before the list is redrawn.
     */
    override fun setCallSelected(contactWrapper: ContactWrapper) {
        for (temp in contactWrappers) {
            val tempId: Int? = temp.contact?.contactId
            val contactId: Int? = contactWrapper.contact?.contactId
            if (tempId == contactId) {
                temp.currentHandGroup = handGroup
                temp.setAdded(true)
            }
        }
        mView.showContacts(contactWrappers, handGroup)
    }

    override fun start() {
        FLogger.INSTANCE.getLocal().d(TAG, "start")
        // The view must be the fragment class for this cast to work; without the feature
        // permission nothing is loaded or shown.
        if (PermissionManager.checkFeaturePermissions((mView as NotificationHybridEveryoneFragment).context, "NOTIFICATION_CONTACTS")) {
            getMainScope().launch {
                if (!PortfolioApp.instance.getAppSettings().isContactObserverRegistered()) {
                    // Registration runs on the background dispatcher and finishes before loading
                    // starts, because withContext suspends until it is done.
                    withContext(getBackgroundDispatcher()) {
                        PortfolioApp.instance.registerContactObserver()
                    }
                }
                // Loading is skipped once the list has entries, so calling start again does not
                // add duplicates.
                if (contactWrappers.isEmpty()) {
                    mUseCaseHandler.execute(mGetAllHybridContactGroups, null, object : UseCase.UseCaseCallback<GetAllHybridContactGroups.SuccessResponse, GetAllHybridContactGroups.ErrorResponse> {
                        override fun onSuccess(responseValue: GetAllHybridContactGroups.SuccessResponse) {
                            FLogger.INSTANCE.getLocal().d(TAG, "GetAllContactGroup onSuccess")
                            val allContactGroups = responseValue.contactGroups
                            for (group in allContactGroups) {
                                for (contact in group.contacts) {
                                    // Only the two special ids are kept from the stored groups;
                                    // all other contacts are skipped.
                                    if (contact.contactId == -100 || contact.contactId == -200) {
                                        val contactWrapper = ContactWrapper(contact)
                                        contactWrapper.setAdded(true)
                                        val wrapperContact = contactWrapper.contact
                                        if (wrapperContact != null) {
                                            wrapperContact.setDbRowId(contact.getDbRowId())
                                            wrapperContact.setUseSms(contact.isUseSms)
                                            wrapperContact.setUseCall(contact.isUseCall)
                                        }
                                        // The group's hour becomes the entry's hand group unless
                                        // the entry also appears among the selections below.
                                        contactWrapper.currentHandGroup = group.hour
                                        if (contact.phoneNumbers.isNotEmpty()) {
                                            val phoneNumber = (contact.phoneNumbers[0] as PhoneNumber).number
                                            if (!TextUtils.isEmpty(phoneNumber)) {
                                                contactWrapper.setHasPhoneNumber(true)
                                                contactWrapper.setPhoneNumber(phoneNumber)
                                                FLogger.INSTANCE.getLocal().d(TAG, " filter selected contact, phoneNumber=$phoneNumber")
                                            }
                                        }
                                        // Example: a -200 entry stored under hour 3 that also
                                        // appears among the selections gets this handGroup, and
                                        // its selected copy is removed so the append step below
                                        // does not add it twice.
                                        val index = mContactWrappersSelected.indexOfFirst { it.contact?.contactId == contact.contactId }
                                        if (index != -1) {
                                            contactWrapper.currentHandGroup = handGroup
                                            mContactWrappersSelected.removeAt(index)
                                        }
                                        FLogger.INSTANCE.getLocal().d(TAG, ".Inside loadContactData filter selected contact, rowId = " +
                                                contact.getDbRowId() + ", isUseText = " + contact.isUseSms + ", isUseCall = " + contact.isUseCall)
                                        contactWrappers.add(contactWrapper)
                                    }
                                }
                            }
                            // Selections with no stored counterpart are appended as they were
                            // passed in.
                            if (mContactWrappersSelected.isNotEmpty()) {
                                for (contactWrapper in mContactWrappersSelected) {
                                    contactWrappers.add(contactWrapper)
                                }
                            }
                            mView.showContacts(contactWrappers, handGroup)
                        }

                        // On error the list stays empty and the view is not redrawn.
                        override fun onError(errorValue: GetAllHybridContactGroups.ErrorResponse) {
                            FLogger.INSTANCE.getLocal().d(TAG, "GetAllContactGroup onError")
                        }
                    })
                }
            }
        }
    }

    override fun stop() {
        FLogger.INSTANCE.getLocal().d(TAG, "stop")
    }

    override fun getHandGroup(): Int {
        return handGroup
    }

    override fun setCallOption() {
        if (contactWrappers.isNotEmpty()) {
            var isContain = false
            // The loop walks backwards and breaks at the first -100 entry, so removeAt(i) cannot
            // shift an index that is still to be visited.
            for (i in contactWrappers.indices.reversed()) {
                if (contactWrappers[i].contact?.contactId == -100) {
                    isContain = true
                    // An entry owned by another hand group is left in the list and reported to the
                    // view instead of being removed.
                    if (contactWrappers[i].currentHandGroup != handGroup) {
                        mView.showContactInOtherHandGroup(contactWrappers[i])
                    } else {
                        contactWrappers.removeAt(i)
                    }
                    break
                }
            }
            // If no -100 entry exists, a new one is added for this hand group; for example, an
            // empty list gains one entry.
            if (!isContain) {
                val contactWrapper = createContactWrapper(-100, AppType.ALL_CALLS.packageName)
                contactWrappers.add(contactWrapper)
            }
        } else {
            val contactWrapper = createContactWrapper(-100, AppType.ALL_CALLS.packageName)
            contactWrappers.add(contactWrapper)
        }
        mView.showContacts(contactWrappers, handGroup)
    }

    /**
     * Remove or add text everyone contact in everyone of each hand group
     *
     */
    override fun setTextOption() {
        if (contactWrappers.isNotEmpty()) {
            var isContain = false
            // The loop has the same structure as the call toggle, with id -200 and a new SMS-only
            // entry when none is found.
            for (i in contactWrappers.indices.reversed()) {
                if (contactWrappers[i].contact?.contactId == -200) {
                    isContain = true
                    if (contactWrappers[i].currentHandGroup != handGroup) {
                        mView.showContactInOtherHandGroup(contactWrappers[i])
                    } else {
                        contactWrappers.removeAt(i)
                    }
                    break
                }
            }
            if (!isContain) {
                val contactWrapper = createContactWrapper(-200, AppType.ALL_SMS.packageName)
                contactWrappers.add(contactWrapper)
            }
        } else {
            val contactWrapper = createContactWrapper(-200, AppType.ALL_SMS.packageName)
            contactWrappers.add(contactWrapper)
        }
        mView.showContacts(contactWrappers, handGroup)
    }

    /**
     * Get the added contacts of the selected hand group and pass them to the view
     *
     */
    override fun save() {
        val list: MutableList<ContactWrapper> = ArrayList()
        // An entry must be both added and in this hand group; for example, with handGroup 6, an
        // added entry whose currentHandGroup is 3 is left out.
        for (temp in contactWrappers) {
            if (temp.isAdded()) {
                if (temp.currentHandGroup == handGroup) {
                    list.add(temp)
                }
            }
        }
        mView.returnSelectedContacts(list)
    }

    override fun registerContactObserver() {
        // The same check as in start, but here the registration is started and not awaited.
        if (!PortfolioApp.instance.getAppSettings().isContactObserverRegistered()) {
            getMainScope().launch {
                withContext(getBackgroundDispatcher()) {
                    PortfolioApp.instance.registerContactObserver()
                }
            }
        }
    }

    fun attachToView() {
        // Until this runs, the view has no presenter to forward its events to.
        mView.setPresenter(this)
    }

    companion object {
        val TAG: String = NotificationHybridEveryonePresenter::class.java.simpleName
    }
}
