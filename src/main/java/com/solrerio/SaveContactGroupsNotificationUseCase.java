/*
 * Applies contact-alert edits for the DIANA device family. Contacts in the removed list are
 * deleted together with the groups that hold them and with phone favorites for their numbers.
 * Contacts in the added list are saved, each wrapper getting a fresh group for its chosen hour.
 * executeUseCase runs removal before saving and then reports success to the use-case callback.
 * Removal finds stored groups and row ids through the ContactProvider from AppDatabaseManager.
 * Saving starts from the repository's group list and uses the provider only to drop a matched
 * contact's old group. The batches built in each pass are written through the
 * NotificationsRepository.
 */
package com.solrerio;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.solrerio.wearables.fsl.contact.Contact;
import com.solrerio.wearables.fsl.contact.ContactGroup;
import com.solrerio.wearables.fsl.contact.ContactProvider;
import com.solrerio.wearables.fsl.contact.PhoneNumber;
import com.evlaria.frameworks.buttonservice.enums.MFDeviceFamily;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.model.PhoneFavoritesContact;
import com.portfolio.platform.data.source.NotificationsRepository;
import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.ContactWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SaveContactGroupsNotificationUseCase extends UseCase<SaveContactGroupsNotificationUseCase.SaveContactGroupsNotificationRequest, SaveContactGroupsNotificationUseCase.SaveContactGroupsNotificationResponse, UseCase.ErrorValue> {
    /**
     * Log tag, set in the static block to the class's simple name.
     */
    public static final String TAG;
    /**
     * Receives the batched removals and saves of both passes; set once in the constructor.
     */
    public final NotificationsRepository notificationsRepository;

    /**
     * Carries the two wrapper lists. Both are checked non-null at construction, but either may be
     * empty, which turns its pass into a no-op.
     */
    public static final class SaveContactGroupsNotificationRequest implements UseCase.RequestValues {
        public final List<ContactWrapper> contactWrapperListAdded;
        public final List<ContactWrapper> contactWrapperListRemoved;

        /**
         * Arguments come removed-list first and added-list second, the reverse of the field order.
         */
        public SaveContactGroupsNotificationRequest(List<ContactWrapper> contactWrapperListRemoved, List<ContactWrapper> contactWrapperListAdded) {
            Intrinsics.checkParameterIsNotNull(contactWrapperListRemoved, "contactWrapperListRemoved");
            Intrinsics.checkParameterIsNotNull(contactWrapperListAdded, "contactWrapperListAdded");
            this.contactWrapperListRemoved = contactWrapperListRemoved;
            this.contactWrapperListAdded = contactWrapperListAdded;
        }

        public final List<ContactWrapper> getContactWrapperListAdded() {
            return this.contactWrapperListAdded;
        }

        public final List<ContactWrapper> getContactWrapperListRemoved() {
            return this.contactWrapperListRemoved;
        }
    }

    /**
     * Holds no state: the flag passed in is not stored, so a receiver learns only that the call
     * completed.
     */
    public static final class SaveContactGroupsNotificationResponse implements UseCase.ResponseValue {
        public SaveContactGroupsNotificationResponse(boolean success) {
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }

    static {
        new Companion(null);
        // TAG becomes the plain simple class name, so every log line from this class carries
        // "SaveContactGroupsNotificationUseCase".
        String simpleName = SaveContactGroupsNotificationUseCase.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "SaveContactGroupsNotific\u2026on::class.java.simpleName");
        TAG = simpleName;
    }

    public SaveContactGroupsNotificationUseCase(NotificationsRepository notificationsRepository) {
        // A null repository is rejected here, so the field is non-null for the life of the use
        // case.
        Intrinsics.checkParameterIsNotNull(notificationsRepository, "notificationsRepository");
        Preconditions.checkNotNull(notificationsRepository, "notificationsRepository cannot be null!", new Object[0]);
        Intrinsics.checkExpressionValueIsNotNull((Object) notificationsRepository, "Preconditions.checkNotNu\u2026ository cannot be null!\")");
        this.notificationsRepository = notificationsRepository;
    }

    /**
     * Removal runs before saving. Success, always with true, is reported only after both passes
     * return. An exception from either pass, such as one for a wrapper with a null contact,
     * escapes without calling the callback.
     */
    @Override // com.solrerio.UseCase
    public void executeUseCase(SaveContactGroupsNotificationRequest saveContactGroupsNotificationRequest) {
        Intrinsics.checkParameterIsNotNull(saveContactGroupsNotificationRequest, "requestValues");
        removeContacts(saveContactGroupsNotificationRequest.getContactWrapperListRemoved());
        saveContacts(saveContactGroupsNotificationRequest.getContactWrapperListAdded());
        FLogger.INSTANCE.getLocal().d(TAG, "Inside .SaveContactGroupsNotification done");
        getUseCaseCallback().onSuccess(new SaveContactGroupsNotificationResponse(true));
    }

    /**
     * Does nothing for an empty list. Otherwise it gathers the contacts, the Diana groups holding
     * them and favorite entries for their numbers. All three are removed in batches only after the
     * loop, so a wrapper without a contact throws NullPointerException before anything is deleted.
     */
    public final void removeContacts(List<ContactWrapper> list) {
        if (!list.isEmpty()) {
            // Stored groups are read from the provider here, not from the repository that performs
            // the final removals.
            ContactProvider contactProvider = AppDatabaseManager.Companion.getInstance().getContactProvider();
            ArrayList<ContactGroup> contactGroupsToRemove = new ArrayList<>();
            ArrayList<Contact> contactsToRemove = new ArrayList<>();
            ArrayList<PhoneFavoritesContact> favoritesToRemove = new ArrayList<>();
            for (ContactWrapper contactWrapper : list) {
                Contact contact = contactWrapper.getContact();
                if (contact != null) {
                    contactsToRemove.add(contact);
                    ILocalFLogger local = FLogger.INSTANCE.getLocal();
                    String tag = TAG;
                    local.d(tag, "Removed contact = " + contact.getFirstName() + " row id = " + contact.getDbRowId());
                    // The group list is fetched again for every removed contact, and each group
                    // holding a contact with the same contact id is queued.
                    for (ContactGroup contactGroup : contactProvider.getAllContactGroups(MFDeviceFamily.DEVICE_FAMILY_DIANA.getValue())) {
                        Intrinsics.checkExpressionValueIsNotNull((Object) contactGroup, "contactGroupItem");
                        List<Contact> contacts = contactGroup.getContacts();
                        Iterator<Contact> contactIterator = contacts.iterator();
                        while (true) {
                            if (!contactIterator.hasNext()) {
                                break;
                            }
                            Contact contactItem = contactIterator.next();
                            Intrinsics.checkExpressionValueIsNotNull((Object) contactItem, "contactItem");
                            // Take over the stored row id so the stored contact gets removed
                            if (contact.getContactId() == contactItem.getContactId()) {
                                // For example, if groups A and B both hold contact id 7, both
                                // groups are queued and the row id from B, checked last, is the
                                // one kept.
                                contact.setDbRowId(contactItem.getDbRowId());
                                contactGroupsToRemove.add(contactGroup);
                                // Stops scanning this group after its first match; the outer loop
                                // still checks the remaining groups.
                                break;
                            }
                        }
                    }
                    // Every number on the contact becomes a favorite entry to remove, without
                    // checking whether it was ever marked favorite.
                    List<PhoneNumber> phoneNumbers = contact.getPhoneNumbers();
                    Iterator<PhoneNumber> phoneNumberIterator = phoneNumbers.iterator();
                    while (phoneNumberIterator.hasNext()) {
                        PhoneNumber phoneNumber = phoneNumberIterator.next();
                        Intrinsics.checkExpressionValueIsNotNull((Object) phoneNumber, "phoneNumber");
                        favoritesToRemove.add(new PhoneFavoritesContact(phoneNumber.getNumber()));
                    }
                } else {
                    // A wrapper with a null contact aborts the whole removal here.
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            // Contacts go first, carrying any row ids copied from stored entries, then their
            // groups, then the favorites one by one.
            this.notificationsRepository.removeListContact(contactsToRemove);
            this.notificationsRepository.removeContactGroupList(contactGroupsToRemove);
            removeFavorites(favoritesToRemove);
        }
    }

    /**
     * Issues one repository call per entry; an empty list does nothing.
     */
    public final void removeFavorites(List<? extends PhoneFavoritesContact> list) {
        for (PhoneFavoritesContact contact : list) {
            this.notificationsRepository.removePhoneFavoritesContact(contact);
        }
    }

    /**
     * Does nothing for an empty list. For each wrapper it searches the repository's Diana groups
     * for a stored contact with the same contact id. On a match the stored contact takes the
     * wrapper's call, SMS and name settings and replaces the wrapper's contact, and its old group
     * is deleted at once. Every wrapper then gets a new group for its hand-group hour. Groups,
     * contacts, phone numbers and favorites are saved in batches after the loop.
     */
    public final void saveContacts(List<ContactWrapper> list) {
        if (!list.isEmpty()) {
            // Read once before the loop. Matched groups are removed from this list, so later
            // wrappers cannot match them again. A null result skips matching, and every wrapper is
            // then handled as unmatched.
            List<ContactGroup> allContactGroups = this.notificationsRepository.getAllContactGroups(MFDeviceFamily.DEVICE_FAMILY_DIANA.getValue());
            ArrayList<Contact> contactsToSave = new ArrayList<>();
            ArrayList<ContactGroup> contactGroupsToSave = new ArrayList<>();
            List<PhoneNumber> phoneNumbersToSave = new ArrayList<>();
            List<PhoneFavoritesContact> favoritesToSave = new ArrayList<>();
            ContactProvider contactProvider = AppDatabaseManager.Companion.getInstance().getContactProvider();
            for (ContactWrapper contactWrapper : list) {
                // Set on the first stored match, so the group scan stops after the first group
                // that holds this contact.
                boolean found = false;
                if (allContactGroups != null) {
                    Iterator<ContactGroup> groupIterator = allContactGroups.iterator();
                    while (true) {
                        if (!groupIterator.hasNext()) {
                            break;
                        }
                        ContactGroup contactGroup = groupIterator.next();
                        Intrinsics.checkExpressionValueIsNotNull((Object) contactGroup, "contactGroup");
                        List<Contact> contacts = contactGroup.getContacts();
                        Iterator<Contact> contactIterator = contacts.iterator();
                        while (true) {
                            if (!contactIterator.hasNext()) {
                                break;
                            }
                            Contact existingContact = contactIterator.next();
                            if (contactWrapper.getContact() != null && existingContact != null) {
                                int contactId = existingContact.getContactId();
                                Contact wrapperContact = contactWrapper.getContact();
                                if (wrapperContact != null && contactId == wrapperContact.getContactId()) {
                                    // Reuse the stored contact and drop its old group; a new group is created below
                                    Contact callContact = contactWrapper.getContact();
                                    if (callContact != null) {
                                        Boolean useCall = Boolean.valueOf(callContact.isUseCall());
                                        if (useCall != null) {
                                            existingContact.setUseCall(useCall.booleanValue());
                                            Contact smsContact = contactWrapper.getContact();
                                            if (smsContact != null) {
                                                Boolean useSms = Boolean.valueOf(smsContact.isUseSms());
                                                if (useSms != null) {
                                                    existingContact.setUseSms(useSms.booleanValue());
                                                    Contact nameContact = contactWrapper.getContact();
                                                    // The stored contact's first name is replaced by the
                                                    // wrapper's.
                                                    existingContact.setFirstName(nameContact != null ? nameContact.getFirstName() : null);
                                                    ILocalFLogger local = FLogger.INSTANCE.getLocal();
                                                    String tag = TAG;
                                                    StringBuilder sb = new StringBuilder();
                                                    sb.append("Contact Id = ");
                                                    Contact idContact = contactWrapper.getContact();
                                                    sb.append(idContact != null ? Integer.valueOf(idContact.getContactId()) : null);
                                                    sb.append(", ");
                                                    sb.append("Contact name = ");
                                                    Contact logNameContact = contactWrapper.getContact();
                                                    sb.append(logNameContact != null ? logNameContact.getFirstName() : null);
                                                    sb.append(',');
                                                    sb.append("Contact db row = ");
                                                    Contact rowContact = contactWrapper.getContact();
                                                    sb.append(rowContact != null ? Integer.valueOf(rowContact.getDbRowId()) : null);
                                                    sb.append(", ");
                                                    sb.append("Contact phone = ");
                                                    sb.append(contactWrapper.getPhoneNumber());
                                                    local.d(tag, sb.toString());
                                                    // From here on the wrapper holds the stored object,
                                                    // so the new group and the flags below are applied
                                                    // to it and it keeps its stored fields.
                                                    contactWrapper.setContact(existingContact);
                                                    // The old group is deleted through the provider
                                                    // immediately, not batched, so it stays deleted even
                                                    // if a later wrapper throws before the batch saves.
                                                    // The loops break right after the list removal, so
                                                    // the group iterator is not advanced over the
                                                    // changed list.
                                                    contactProvider.removeContactGroup(contactGroup);
                                                    allContactGroups.remove(contactGroup);
                                                    found = true;
                                                    break;
                                                }
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }
                        }
                        if (found) {
                            break;
                        }
                    }
                }
                // Every wrapper, matched or not, gets a new Diana group whose hour is its current
                // hand group; for example, a wrapper at hand group 3 yields a group with hour 3.
                ContactGroup newContactGroup = new ContactGroup();
                newContactGroup.setDeviceFamily(MFDeviceFamily.DEVICE_FAMILY_DIANA.getValue());
                newContactGroup.setHour(contactWrapper.getCurrentHandGroup());
                contactGroupsToSave.add(newContactGroup);
                Contact contact = contactWrapper.getContact();
                if (contact != null) {
                    contact.setContactGroup(newContactGroup);
                }
                if (contact != null) {
                    // After a match, the wrapper's contact is the stored one, so these lines copy
                    // its flags onto itself; the wrapper's values were already applied during
                    // matching.
                    Contact callSource = contactWrapper.getContact();
                    Boolean useCall = callSource != null ? Boolean.valueOf(callSource.isUseCall()) : null;
                    if (useCall != null) {
                        contact.setUseCall(useCall.booleanValue());
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                if (contact != null) {
                    Contact smsSource = contactWrapper.getContact();
                    Boolean useSms = smsSource != null ? Boolean.valueOf(smsSource.isUseSms()) : null;
                    if (useSms != null) {
                        contact.setUseSms(useSms.booleanValue());
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                if (contact != null) {
                    // Email alerts are switched off for every saved contact.
                    contact.setUseEmail(false);
                }
                if (contact != null) {
                    contactsToSave.add(contact);
                    PortfolioApp app = PortfolioApp.Companion.getInstance();
                    ContentResolver contentResolver = app.getContentResolver();
                    // Numbers are looked up only when the wrapper reports having one; otherwise
                    // the contact is saved without new phone numbers.
                    if (contactWrapper.hasPhoneNumber()) {
                        // Queries the device contacts provider's phone table for the data1 column,
                        // which holds the number, in rows whose contact_id equals this contact's
                        // id.
                        Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{"data1"}, "contact_id=" + contact.getContactId(), null, null);
                        if (cursor != null) {
                            try {
                                while (cursor.moveToNext()) {
                                    PhoneNumber phoneNumber = new PhoneNumber();
                                    phoneNumber.setNumber(cursor.getString(cursor.getColumnIndex("data1")));
                                    phoneNumber.setContact(contact);
                                    // A number already queued by any wrapper in this call, as
                                    // judged by PhoneUtils.containsPhoneNumber, is not added
                                    // twice, while the favorite entry below is still added for
                                    // each row.
                                    if (!PhoneUtils.containsPhoneNumber(phoneNumbersToSave, phoneNumber)) {
                                        phoneNumbersToSave.add(phoneNumber);
                                    }
                                    if (contactWrapper.isFavorites()) {
                                        favoritesToSave.add(new PhoneFavoritesContact(phoneNumber.getNumber()));
                                    }
                                }
                            } catch (Exception e) {
                                // A failure while reading rows is logged and ends reading for this
                                // contact; rows read before it stay queued.
                                ILocalFLogger local = FLogger.INSTANCE.getLocal();
                                String tag = TAG;
                                local.e(tag, "Error Inside " + TAG + ".saveContactToFSL - ex=" + e);
                            } finally {
                                // Closes the cursor on every path once the query has returned one.
                                cursor.close();
                            }
                        }
                    }
                } else {
                    // A wrapper with no contact throws here, so none of the batch saves run, while
                    // groups already deleted through the provider during matching stay deleted.
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            // Saved parents first: each contact refers to its new group and each phone number to
            // its contact, then the favorites follow one by one.
            this.notificationsRepository.saveContactGroupList(contactGroupsToSave);
            this.notificationsRepository.saveListContact(contactsToSave);
            this.notificationsRepository.saveListPhoneNumber(phoneNumbersToSave);
            saveFavorites(favoritesToSave);
        }
    }

    /**
     * One repository save per favorite entry, in list order.
     */
    public final void saveFavorites(List<? extends PhoneFavoritesContact> list) {
        for (PhoneFavoritesContact contact : list) {
            this.notificationsRepository.savePhoneFavoritesContact(contact);
        }
    }
}
