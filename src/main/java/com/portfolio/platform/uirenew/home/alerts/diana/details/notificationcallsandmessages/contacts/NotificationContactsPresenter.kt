/*
 * Presenter for a screen that picks which phone contacts are part of the call and message
 * notification groups. start() checks the feature permission, loads the stored contact groups into
 * newContactWrappers, and copies the same wrapper objects into savedContactWrappers as the
 * baseline. It then shows them and starts a cursor loader over device contacts that have phone
 * numbers, whose results go to the view through the loader callbacks.
 * onListContactWrapperChanged() and save() both compare the two lists by contactId. The first
 * turns the Done button on or off; the second builds the remove and add requests.
 */
package com.portfolio.platform.uirenew.home.alerts.diana.details.notificationcallsandmessages.contacts

import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import androidx.loader.app.LoaderManager
import com.solrerio.ContactsFilterProvider
import com.solrerio.GetAllContactGroupUseCase
import androidx.loader.content.Loader
import com.solrerio.NotificationContactsBasePresenter
import com.solrerio.NotificationContactsFragment
import com.solrerio.NotificationContactsView
import com.solrerio.PermissionManager
import androidx.loader.content.CursorLoader
import com.solrerio.SaveContactGroupsNotificationUseCase
import com.solrerio.UseCase
import com.solrerio.UseCaseHandler
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.CoroutineUseCase
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.ContactWrapper
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationContactsPresenter(
    private val mView: NotificationContactsView,
    private val mUseCaseHandler: UseCaseHandler,
    private val mGetAllContactGroup: GetAllContactGroupUseCase,
    private val mSaveContactGroupsNotification: SaveContactGroupsNotificationUseCase,
    private val mLoaderManager: LoaderManager
) : NotificationContactsBasePresenter(), LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Working selection; it starts as the stored groups and is exposed through
     * getNewContactWrappers().
     */
    private val newContactWrappers: MutableList<ContactWrapper> = mutableListOf()
    /**
     * Baseline filled once from newContactWrappers after loading; a contactId found in only one of
     * the two lists counts as a change.
     */
    private val savedContactWrappers: MutableList<ContactWrapper> = mutableListOf()

    companion object {
        val TAG: String = NotificationContactsPresenter::class.java.simpleName
    }

    fun bindToView() {
        // Hands this presenter to the view so the view can call back into it.
        mView.setPresenter(this)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // Queries ContactsContract.Data, which holds one row per data item, so a contact with two
        // phone numbers gives two cursor rows.
        val PROJECTION: Array<String> = arrayOf(
            ContactsContract.Data.CONTACT_ID, ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.Contacts.HAS_PHONE_NUMBER,
            ContactsContract.Contacts.STARRED,
            ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
            ContactsContract.Data.SORT_KEY_PRIMARY,
            ContactsContract.Data.DISPLAY_NAME
        )
        // only get Contacts with phone number
        val SELECTION: String = ContactsContract.Data.HAS_PHONE_NUMBER + "!=0 AND " + ContactsContract.Data.MIMETYPE + "=?"
        // Fills the "=?" placeholder so only phone-number data rows match.
        val selectionArgs: Array<String> = arrayOf(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
        // sort by display name, ascending
        val sortOrder: String = ContactsContract.Data.DISPLAY_NAME + " COLLATE LOCALIZED ASC"
        FLogger.INSTANCE.getLocal().d(TAG, ".Inside onCreateLoader, selection = $SELECTION")
        return CursorLoader(
            PortfolioApp.instance,
            ContactsContract.Data.CONTENT_URI,
            PROJECTION,
            SELECTION,
            selectionArgs,
            sortOrder
        )
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        FLogger.INSTANCE.getLocal().d(TAG, ".Inside onLoaderReset")
        // The old cursor is about to become invalid, so the view drops it and stops reading it.
        mView.changeCursor(null)
    }

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        FLogger.INSTANCE.getLocal().d(TAG, ".Inside onLoadFinished cursor=$cursor")
        // A null cursor is passed on unchanged.
        mView.changeCursor(cursor)
    }

    override fun start() {
        FLogger.INSTANCE.getLocal().d(TAG, "start")
        // The cast fails at runtime if the view is not a NotificationContactsFragment; without the
        // permission, start() returns and nothing loads.
        val canStart = PermissionManager.checkFeaturePermissions(
            (mView as NotificationContactsFragment).context, "NOTIFICATION_CONTACTS")
        if (!canStart) {
            return
        }
        presenterScope.launch {
            // The contacts-changed notification runs on the IO dispatcher, and only before
            // onboarding is finished.
            if (!PortfolioApp.instance.userPreferences.isOnboardingDone()) {
                withContext(ioDispatcher) {
                    PortfolioApp.instance.notifyContactsChanged()
                }
            }
            // The guard stops a second start() from loading the groups again and adding the same
            // wrappers twice; if the groups come back empty, the next start() loads them again.
            if (newContactWrappers.isEmpty()) {
                mGetAllContactGroup.executeUseCase(null, object : CoroutineUseCase.Callback<GetAllContactGroupUseCase.GetAllContactGroupSuccess, GetAllContactGroupUseCase.GetAllContactGroupError> {
                    override fun onError(errorValue: GetAllContactGroupUseCase.GetAllContactGroupError) {
                        // On error nothing is shown and the contacts loader is never started.
                        FLogger.INSTANCE.getLocal().d(TAG, "GetAllContactGroup onError")
                    }

                    override fun onSuccess(responseValue: GetAllContactGroupUseCase.GetAllContactGroupSuccess) {
                        FLogger.INSTANCE.getLocal().d(TAG, "GetAllContactGroup onSuccess")
                        // A new coroutine is launched because the callback itself is not a
                        // suspending context.
                        presenterScope.launch {
                            withContext(ioDispatcher) {
                                for (contactGroup in responseValue.contactGroups) {
                                    val contacts = contactGroup.contacts
                                    // Groups with no contacts are skipped, and only the first
                                    // contact of each group is used.
                                    if (contacts.isNotEmpty()) {
                                        val mContact = contactGroup.contacts[0]
                                        val contactWrapper = ContactWrapper(mContact)
                                        contactWrapper.isAdded = true
                                        contactWrapper.contact?.dbRowId = mContact.dbRowId
                                        contactWrapper.contact?.isUseSms = mContact.isUseSms
                                        contactWrapper.contact?.isUseCall = mContact.isUseCall
                                        // The phone number is set only when the first number is
                                        // non-empty; otherwise the wrapper keeps its default phone
                                        // flag.
                                        if (mContact.phoneNumbers.isNotEmpty() && !TextUtils.isEmpty(mContact.phoneNumbers[0].number)) {
                                            contactWrapper.setHasPhoneNumber(true)
                                            contactWrapper.phoneNumber = mContact.phoneNumbers[0].number
                                            FLogger.INSTANCE.getLocal().d(TAG, ".Inside loadContactData filter selected contact, phoneNumber=${mContact.phoneNumbers[0].number}")
                                        }
                                        FLogger.INSTANCE.getLocal().d(TAG, ".Inside loadContactData filter selected contact, rowId = ${mContact.dbRowId}, isUseText = ${mContact.isUseSms}, isUseCall = ${mContact.isUseCall}")
                                        newContactWrappers.add(contactWrapper)
                                    }
                                }
                                // toList() copies the list itself but not the wrappers, so both
                                // lists hold the same objects.
                                savedContactWrappers.addAll(newContactWrappers.toList())
                            }
                            mView.showContacts(newContactWrappers, ContactsFilterProvider.INSTANCE.getContactsFilter())
                            // Loader id 0; if a loader with that id already exists, initLoader
                            // reuses it instead of querying again.
                            mLoaderManager.initLoader(0, Bundle(), this@NotificationContactsPresenter)
                        }
                    }
                })
            }
        }
    }

    override fun stop() {
        FLogger.INSTANCE.getLocal().d(TAG, "stop")
    }

    override fun save() {
        val removeList: MutableList<ContactWrapper> = mutableListOf()
        val addList: MutableList<ContactWrapper> = mutableListOf()

        // Saved first, then new; each unchanged contact then appears twice in total.
        val finalList: MutableList<ContactWrapper> = mutableListOf<ContactWrapper>().apply {
            addAll(savedContactWrappers)
            addAll(newContactWrappers)
        }

        // A null contactId puts its wrapper into a single null group.
        val allContactWrappers = finalList.groupBy {
            it.contact?.contactId
        }

        // Only contactIds found once across both lists are kept, meaning the contact was added or
        // removed. A contactId that appears twice in either list alone counts as unchanged.
        val addNewContactWrappers = allContactWrappers.filter { it.value.size == 1 }.flatMap { it.value }

        // return addItem & removeItem  (newContactWrappers & savedContactWrappers)
        addNewContactWrappers.forEach {
            // Example: saved=[A,B] and new=[A,C] give groups A:2, B:1, C:1. B is found in saved
            // and goes to removeList; C is not and goes to addList.
            var hasInOld = false
            savedContactWrappers.forEach { oldItem ->
                if (oldItem.contact?.contactId == it.contact?.contactId) {
                    removeList.add(it)
                    hasInOld = true
                }
            }
            if (!hasInOld) {
                addList.add(it)
            }
        }
        mUseCaseHandler.execute(mSaveContactGroupsNotification, SaveContactGroupsNotificationUseCase.SaveContactGroupsNotificationRequest(removeList, addList),
            object : UseCase.UseCaseCallback<SaveContactGroupsNotificationUseCase.SaveContactGroupsNotificationResponse, UseCase.ErrorValue> {
                override fun onSuccess(responseValue: SaveContactGroupsNotificationUseCase.SaveContactGroupsNotificationResponse?) {
                    FLogger.INSTANCE.getLocal().d(TAG, ".Inside mSaveContactGroupsNotification onSuccess")
                    // The screen closes only after the save succeeds.
                    mView.close()
                }

                override fun onError(errorValue: UseCase.ErrorValue?) {
                    FLogger.INSTANCE.getLocal().d(TAG, ".Inside mSaveContactGroupsNotification onError")
                    // The view stays open when the save fails, so the selections can be saved again.
                    mView.setDoneButtonEnabled(true)
                }
            })
    }

    override fun onListContactWrapperChanged() {
        FLogger.INSTANCE.getLocal().d(TAG, "onListContactWrapperChanged")
        // Uses the same counting as save(), but on copies, and checks only whether any difference
        // exists.
        val savedContactWrappersClone: MutableList<ContactWrapper> = mutableListOf()
        savedContactWrappersClone.addAll(savedContactWrappers)
        val newContactWrappersClone: MutableList<ContactWrapper> = mutableListOf()
        newContactWrappersClone.addAll(newContactWrappers)
        val finalList: MutableList<ContactWrapper> = mutableListOf()
        finalList.addAll(savedContactWrappersClone)
        finalList.addAll(newContactWrappersClone)
        val allContactWrappers = finalList.groupBy {
            it.contact?.contactId
        }
        val addNewContactWrappers: MutableList<ContactWrapper> = mutableListOf()
        addNewContactWrappers.addAll(allContactWrappers.filter { it.value.size == 1 }.flatMap { it.value })
        // With saved=[A] and new=[A], every group has two entries, so Done is disabled; removing A
        // leaves group A:1 and enables it.
        if (addNewContactWrappers.isEmpty()) {
            mView.setDoneButtonEnabled(false)
        } else {
            mView.setDoneButtonEnabled(true)
        }
    }

    /**
     * Returns the backing list itself as a read-only type, so later changes to it show through.
     */
    fun getNewContactWrappers(): List<ContactWrapper> = newContactWrappers

    fun getSavedContactWrappers(): List<ContactWrapper> = savedContactWrappers
}
