package com.portfolio.platform.uirenew.home.alerts.hybrid.details

import androidx.loader.app.LoaderManager
import com.evlaria.frameworks.buttonservice.enums.MFDeviceFamily
import com.evlaria.frameworks.buttonservice.log.FLogger
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.AppWrapper
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.ContactWrapper
import com.solrerio.AppDatabaseManager
import com.solrerio.BasePresenter
import com.solrerio.GetAllContactGroupUseCase
import com.solrerio.GetAllHybridContactGroups
import com.solrerio.HybridAppUseCase
import com.solrerio.LoaderHostView
import com.solrerio.SetNotificationFiltersUseCase
import com.solrerio.UseCase
import com.solrerio.UseCaseHandler
import com.solrerio.wearables.fsl.appfilter.AppFilter
import com.solrerio.wearables.fsl.contact.Contact
import com.solrerio.wearables.fsl.contact.ContactGroup
import com.solrerio.wearables.fsl.contact.PhoneNumber
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Presenter of the contacts and apps assigned to one hand number of the hybrid notification dial,
 * built by the component from ViewLoaderHolder. It lists what the hybrid (SAM) contact groups and
 * app filters hold for the hand, takes what the pickers return, keeps it in those stores and sends
 * the filters to the watch.
 */
class NotificationContactsAndAppsAssignedPresenter(
    private val view: LoaderHostView,
    private val loaderManager: LoaderManager,
    val handNumber: Int,
    private val useCaseHandler: UseCaseHandler,
    private val getAllContactGroup: GetAllContactGroupUseCase,
    private val getHybridApp: HybridAppUseCase,
    private val getAllHybridContactGroups: GetAllHybridContactGroups,
    private val setNotificationFilters: SetNotificationFiltersUseCase
) : BasePresenter() {
    companion object {
        private val TAG = NotificationContactsAndAppsAssignedPresenter::class.java.simpleName
    }

    val contactWrappers: MutableList<ContactWrapper> = ArrayList()
    private val apps: MutableList<AppWrapper> = ArrayList()
    private var saveJob: Job? = null

    /** The apps assigned to this hand. */
    val appWrappers: List<AppWrapper>
        get() = apps.filter { it.installedApp?.isSelected == true && it.currentHandGroup == handNumber }

    override fun start() {
        FLogger.INSTANCE.getLocal().d(TAG, "start handNumber=$handNumber")
        // The stores are read once; a later start() shows what this screen already holds.
        if (apps.isNotEmpty() || contactWrappers.isNotEmpty()) {
            showAssigned()
            return
        }
        useCaseHandler.execute(getAllHybridContactGroups, null, object :
            UseCase.UseCaseCallback<GetAllHybridContactGroups.SuccessResponse, GetAllHybridContactGroups.ErrorResponse> {
            override fun onSuccess(responseValue: GetAllHybridContactGroups.SuccessResponse) {
                for (contactGroup in responseValue.contactGroups.filter { it.hour == handNumber }) {
                    for (contact in contactGroup.contacts) {
                        val contactWrapper = ContactWrapper(contact)
                        contactWrapper.isAdded = true
                        contactWrapper.currentHandGroup = handNumber
                        contact.phoneNumbers.firstOrNull()?.number?.let {
                            contactWrapper.hasPhoneNumber = true
                            contactWrapper.phoneNumber = it
                        }
                        contactWrappers.add(contactWrapper)
                    }
                }
                loadApps()
            }

            override fun onError(errorValue: GetAllHybridContactGroups.ErrorResponse) {
                FLogger.INSTANCE.getLocal().d(TAG, "GetAllHybridContactGroups onError")
                loadApps()
            }
        })
    }

    private fun loadApps() {
        useCaseHandler.execute(getHybridApp, null, object :
            UseCase.UseCaseCallback<HybridAppUseCase.ResponseValue, UseCase.ErrorValue> {
            override fun onSuccess(responseValue: HybridAppUseCase.ResponseValue) {
                apps.addAll(responseValue.apps)
                showAssigned()
            }

            override fun onError(errorValue: UseCase.ErrorValue) {
                FLogger.INSTANCE.getLocal().d(TAG, "HybridAppUseCase onError")
                showAssigned()
            }
        })
    }

    override fun stop() {
        FLogger.INSTANCE.getLocal().d(TAG, "stop")
    }

    fun setupPresenter() {
        view.setPresenter(this)
    }

    /** The real contacts of this hand, as the contact picker takes them. */
    fun getSelectedContacts(): ArrayList<ContactWrapper> =
        ArrayList(contactWrappers.filter { it.contact?.contactId != -100 && it.contact?.contactId != -200 })

    /** The call and text entries for everyone on this hand, as the everyone picker takes them. */
    fun getEveryoneContacts(): ArrayList<ContactWrapper> =
        ArrayList(contactWrappers.filter { it.contact?.contactId == -100 || it.contact?.contactId == -200 })

    /** The apps of this hand as uri strings, as the app picker takes them. */
    fun getSelectedApps(): ArrayList<String> = ArrayList(appWrappers.map { it.uri.toString() })

    /** The contact picker returns every contact of this hand; the call and text entries stay. */
    fun setContacts(picked: List<ContactWrapper>) {
        contactWrappers.removeAll { it.contact?.contactId != -100 && it.contact?.contactId != -200 }
        contactWrappers.addAll(picked)
        save()
    }

    /** The everyone picker returns the call and text entries of this hand; the contacts stay. */
    fun setEveryone(picked: List<ContactWrapper>) {
        contactWrappers.removeAll { it.contact?.contactId == -100 || it.contact?.contactId == -200 }
        contactWrappers.addAll(picked)
        save()
    }

    /** The app picker returns the uris of every app of this hand. */
    fun setApps(picked: List<String>) {
        for (appWrapper in apps) {
            if (picked.contains(appWrapper.uri.toString())) {
                appWrapper.installedApp?.isSelected = true
                appWrapper.currentHandGroup = handNumber
            } else if (appWrapper.currentHandGroup == handNumber) {
                appWrapper.installedApp?.isSelected = false
            }
        }
        save()
    }

    /** A row's remove button was tapped: what it deselected leaves this hand. */
    fun onSelectionChanged() {
        contactWrappers.removeAll { !it.isAdded }
        save()
    }

    private fun showAssigned() {
        view.showAssigned(contactWrappers + appWrappers)
    }

    /**
     * Keeps this hand's contacts and apps in the hybrid stores and sends the filters to the watch.
     * SetNotificationFiltersUseCase builds filters from what the stores hold and again from the
     * picks it is given, so what the picks replace leaves the stores first (the hand's groups, those
     * the picked contacts had on other hands, the filters of the hand's apps and of deselected
     * ones), then the filters are sent, and the picks are stored once the use case has read them.
     */
    private fun save() {
        val family = MFDeviceFamily.DEVICE_FAMILY_SAM.value
        val contactProvider = AppDatabaseManager.getInstance().getContactProvider()
        val contactIds = contactWrappers.map { it.contact?.contactId }
        contactProvider.getAllContactGroups(family)
            .filter { group -> group.hour == handNumber || group.contacts.any { it.contactId in contactIds } }
            .forEach { contactProvider.removeContactGroup(it) }
        val appFilterProvider = AppDatabaseManager.getInstance().getAppFilterProvider()
        for (appWrapper in apps) {
            val installedApp = appWrapper.installedApp ?: continue
            val appFilter = appFilterProvider.getAppFilterMatchingType(installedApp.identifier, family) ?: continue
            if (installedApp.isSelected != true || appWrapper.currentHandGroup == handNumber) {
                appFilterProvider.removeAppFilter(appFilter)
            }
        }
        showAssigned()
        val handContacts = ArrayList(contactWrappers)
        val handApps = appWrappers
        saveJob?.cancel()
        saveJob = getMainScope().launch {
            setNotificationFilters.executeUseCase(
                SetNotificationFiltersUseCase.RequestValues(handContacts, handApps, handNumber), null
            ).join()
            store(handContacts, handApps)
        }
    }

    /** Writes this hand's contacts, each in a group of the hand, and an app filter for each app. */
    private fun store(handContacts: List<ContactWrapper>, handApps: List<AppWrapper>) {
        val family = MFDeviceFamily.DEVICE_FAMILY_SAM.value
        val contactProvider = AppDatabaseManager.getInstance().getContactProvider()
        for (contactWrapper in handContacts) {
            val source = contactWrapper.contact ?: continue
            val contact = Contact()
            contact.contactId = source.contactId
            contact.firstName = source.firstName
            contact.lastName = source.lastName
            contact.photoThumbUri = source.photoThumbUri
            contact.isUseCall = source.isUseCall
            contact.isUseSms = source.isUseSms
            contactWrapper.phoneNumber?.let {
                val phoneNumber = PhoneNumber()
                phoneNumber.number = it
                contact.addPhoneNumber(phoneNumber)
            }
            val contactGroup = ContactGroup()
            contactGroup.deviceFamily = family
            contactGroup.hour = handNumber
            contactGroup.addContact(contact)
            contactProvider.saveContactGroup(contactGroup)
            contactWrapper.contact = contact
        }
        val appFilterProvider = AppDatabaseManager.getInstance().getAppFilterProvider()
        for (appWrapper in handApps) {
            val filter = AppFilter()
            filter.type = appWrapper.installedApp?.identifier
            filter.deviceFamily = family
            filter.hour = handNumber
            appFilterProvider.saveAppFilter(filter)
        }
    }
}
