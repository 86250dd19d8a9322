/*
 * Builds the list of contacts a user can assign to one hybrid hand group and reports the final
 * choice back to the view. start checks the contacts permission and registers the contact observer
 * if needed. It then runs GetAllHybridContactGroups; on success it merges the stored groups with
 * the caller's selection into contactWrappers on a background dispatcher, hands that list to the
 * view, and only then starts the phone cursor loader. reassignContact and submitSelectedContacts
 * later read and change the same contactWrappers list.
 */
package com.portfolio.platform.uirenew.home.alerts.hybrid.details.contact

import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.solrerio.NotificationHybridContactBasePresenter
import com.solrerio.ContactsFilterProvider
import com.solrerio.GetAllHybridContactGroups
import com.solrerio.NotificationHybridContactFragment
import com.solrerio.NotificationHybridContactView
import com.solrerio.PermissionManager
import com.solrerio.UseCase
import com.solrerio.UseCaseHandler
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.PortfolioApp
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.ContactWrapper
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * selectedContactWrappers is consumed during loading: each entry that matches a stored contact is
 * removed, and whatever remains is appended to contactWrappers as given.
 */
class NotificationHybridContactPresenter(
    private val view: NotificationHybridContactView,
    private val handGroup: Int,
    private val selectedContactWrappers: ArrayList<ContactWrapper>,
    private val loaderManager: LoaderManager,
    private val useCaseHandler: UseCaseHandler,
    private val getAllHybridContactGroups: GetAllHybridContactGroups
) : NotificationHybridContactBasePresenter(), LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Stays empty until a group load succeeds; start uses that emptiness to decide whether to load
     * again.
     */
    val contactWrappers: MutableList<ContactWrapper> = ArrayList()
    /**
     * Set before the use case runs and cleared at the end of onSuccess or in onError, so
     * overlapping start calls cannot run two loads.
     */
    private var isLoadingGroups = false
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // Matches only data rows that have a phone number and whose MIME type equals the single
        // argument, the phone item type, so a contact with two numbers yields two rows.
        var selection = ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER + "!=0 AND " +
                ContactsContract.CommonDataKinds.Phone.MIMETYPE + "=?"
        FLogger.local.d(TAG, ".Inside onCreateLoader, selection = $selection")
        // Rows come back sorted by display name using the device locale's collation, ascending.
        return CursorLoader(
            PortfolioApp.instance,
            ContactsContract.Data.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER,
                ContactsContract.CommonDataKinds.Phone.STARRED,
                ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
                ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            ),
            selection,
            arrayOf(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE),
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " COLLATE LOCALIZED ASC"
        )
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        FLogger.local.d(TAG, ".Inside onLoaderReset")
        // The view drops its cursor here so it keeps no reference to data the loader is releasing.
        view.clearCursor()
    }

    override fun onLoadFinished(loader: Loader<Cursor>, cursor: Cursor?) {
        FLogger.local.d(TAG, ".Inside onLoadFinished cursor=$cursor")
        // The cursor may be null and is passed on unchanged.
        view.setCursor(cursor)
    }

    override fun reassignContact(contactWrapper: ContactWrapper) {
        FLogger.local.d(TAG, "reassignContact: contactWrapper=$contactWrapper")
        // Linear search for the first wrapper with the same contactId; two null contacts also
        // count as equal. If nothing matches, nothing changes and the list is not refreshed.
        val iterator = contactWrappers.iterator()
        var found: ContactWrapper? = null
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.contact?.contactId == contactWrapper.contact?.contactId) {
                found = next
                break
            }
        }
        found?.let {
            // Marking the wrapper added and setting this hand group moves it out of whichever
            // group held it before.
            it.isAdded = true
            it.currentHandGroup = handGroup
            view.refreshContactList()
        }
    }


    override fun start() {
        FLogger.local.d(TAG, "start")
        // The view must be the fragment, since its context is used for the permission check;
        // without the permission nothing loads.
        if (PermissionManager.checkFeaturePermissions(
                (view as NotificationHybridContactFragment).context,
                "NOTIFICATION_CONTACTS"
            )
        ) {
            presenterScope.launch {
                // The contact observer is registered off the main thread before the groups are read, but
                // only while it is not registered yet.
                if (PortfolioApp.instance.getAppSettings().isContactObserverRegistered().not()) {
                    withContext(backgroundDispatcher) {
                        PortfolioApp.instance.registerContactObserver()
                    }
                }
                // The groups load only into an empty list and only when no load is running, so
                // calling start again does not add every contact a second time.
                if (contactWrappers.isEmpty() && !isLoadingGroups) {
                    isLoadingGroups = true
                    useCaseHandler.execute(getAllHybridContactGroups, null, object :
                        UseCase.UseCaseCallback<GetAllHybridContactGroups.SuccessResponse, GetAllHybridContactGroups.ErrorResponse> {
                        override fun onSuccess(responseValue: GetAllHybridContactGroups.SuccessResponse) {
                            FLogger.local.d(TAG, "GetAllContactGroup onSuccess")
                            presenterScope.launch {
                                // Both lists are changed on the background dispatcher, and await
                                // makes the code below wait until every group has been merged.
                                val async = async(backgroundDispatcher) {
                                    responseValue.contactGroups.forEach { contactGroup ->
                                        contactGroup.contacts.forEach { contact ->
                                            val contactWrapper =
                                                ContactWrapper(contact)
                                            // A stored contact starts as added, in its saved
                                            // group's hour, with its row id and SMS and call flags
                                            // copied over.
                                            contactWrapper.isAdded = true
                                            contactWrapper.contact?.dbRowId = contact.dbRowId
                                            contactWrapper.contact?.isUseSms = contact.isUseSms
                                            contactWrapper.contact?.isUseCall = contact.isUseCall
                                            contactWrapper.currentHandGroup = contactGroup.hour
                                            // Only the first phone number is used; if it is empty,
                                            // hasPhoneNumber stays unset.
                                            if (contact.phoneNumbers.isNotEmpty()) {
                                                val phoneNumber = contact.phoneNumbers[0]
                                                val number = phoneNumber.number
                                                if (!TextUtils.isEmpty(number)) {
                                                    contactWrapper.hasPhoneNumber = true
                                                    contactWrapper.phoneNumber = number
                                                    FLogger.local.d(
                                                        TAG,
                                                        " filter selected contact, phoneNumber=$number"
                                                    )
                                                }
                                            }

                                            // Example with handGroup 3: a stored contact in group
                                            // 5 that is also selected moves to group 3. A stored
                                            // contact in group 5 that is not selected stays in
                                            // group 5.
                                            val index =
                                                selectedContactWrappers.indexOfFirst { wrapper: ContactWrapper ->
                                                    wrapper.contact?.contactId == contact.contactId
                                                }
                                            if (index != -1) {
                                                contactWrapper.currentHandGroup =
                                                    handGroup
                                                selectedContactWrappers.removeAt(index)
                                            } else {
                                                // A contact of this hand group that is no longer selected is left out
                                                if (contactWrapper.currentHandGroup == handGroup) {
                                                    // Skips only this contact and goes on to the next
                                                    // one in the same group.
                                                    return@forEach
                                                }
                                            }

                                            FLogger.local.d(
                                                TAG,
                                                ".Inside loadContactData filter selected contact, rowId = ${contact.dbRowId}, isUseText = ${contact.isUseSms}, isUseCall = ${contact.isUseCall}"
                                            )
                                            contactWrappers.add(contactWrapper)
                                        }
                                    }
                                }
                                async.await()
                                // These are selected contacts that belong to no stored group.
                                if (selectedContactWrappers.isNotEmpty()) {
                                    for (wrapper in selectedContactWrappers) {
                                        contactWrappers.add(wrapper)
                                    }
                                }
                                val contactsFilter =
                                    ContactsFilterProvider.INSTANCE.contactsFilter
                                view.setContacts(contactWrappers, contactsFilter, handGroup)
                                val bundle = Bundle()
                                // The loader starts only after setContacts, so the cursor reaches
                                // a view that already has the list. initLoader with id 0 reuses
                                // that loader if it already exists.
                                loaderManager.initLoader(0, bundle, this@NotificationHybridContactPresenter)
                                // If no groups and no selection were found, the list is still
                                // empty, so a later start will load again.
                                isLoadingGroups = false
                            }
                        }

                        override fun onError(errorResponse: GetAllHybridContactGroups.ErrorResponse) {
                            FLogger.local.d(TAG, "GetAllContactGroup onError")
                            // The list stays empty after an error, so the next start retries.
                            isLoadingGroups = false
                        }
                    })
                }
            }
        }
    }

    override fun stop() {
        // Only logs; the loader and any running load are left as they are.
        FLogger.local.d(TAG, "stop")
    }

    override fun getHandGroup(): Int {
        return handGroup
    }

    override fun submitSelectedContacts() {
        val finalSelectedList = ArrayList<ContactWrapper>()
        for (contactWrapper in contactWrappers) {
            // Example with handGroup 3: an added wrapper in group 5 is left out, as is a wrapper
            // in group 3 whose isAdded is false.
            if (contactWrapper.isAdded && contactWrapper.currentHandGroup == handGroup) {
                finalSelectedList.add(contactWrapper)
            }
        }
        // A new list is built on every call, so the view never receives contactWrappers itself.
        view.setSelectedContacts(finalSelectedList)
    }

    override fun registerWithView() {
        view.setPresenter(this)
    }

    companion object {
        /**
         * Log tag for every FLogger call in this class.
         */
        val TAG: String = NotificationHybridContactPresenter::class.java.simpleName
    }
}
