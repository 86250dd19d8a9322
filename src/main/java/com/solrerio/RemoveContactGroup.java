/*
 * Use case that deletes a contact group together with its first contact and the phone-favorite
 * entries for that contact's numbers, all through the notifications repository. executeUseCase
 * runs removeContactGroup, logs, then reports success to the use case callback, and the repository
 * calls run in order: contact, group, then each favorite.
 */
package com.solrerio;

import com.solrerio.wearables.fsl.contact.Contact;
import com.solrerio.wearables.fsl.contact.ContactGroup;
import com.solrerio.wearables.fsl.contact.PhoneNumber;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.portfolio.platform.data.model.PhoneFavoritesContact;
import com.portfolio.platform.data.source.NotificationsRepository;

import java.util.ArrayList;
import java.util.List;

public final class RemoveContactGroup extends UseCase<RemoveContactGroup.RequestValues, RemoveContactGroup.ResponseValue, UseCase.ErrorValue> {
    public static final String TAG;
    public final NotificationsRepository notificationsRepository;

    public static final class Companion {
        public Companion() {
        }
    }

    static {
        new Companion();
        TAG = RemoveContactGroup.class.getSimpleName();
    }

    public RemoveContactGroup(NotificationsRepository notificationsRepository) {
        // The repository is required at construction because every removal goes through it.
        Preconditions.checkNotNull(notificationsRepository, "notificationsRepository cannot be null!", new Object[0]);
        this.notificationsRepository = notificationsRepository;
    }

    @Override // com.solrerio.UseCase
    public void executeUseCase(RequestValues requestValues) {
        removeContactGroup(requestValues.getContactGroup());
        FLogger.INSTANCE.getLocal().d(TAG, "Inside .RemoveContactGroup done");
        // Success is reported as true whenever removal returns; an exception thrown during removal
        // skips this callback.
        getUseCaseCallback().onSuccess(new ResponseValue(true));
    }

    public final void removeContactGroup(ContactGroup contactGroup) {
        // Only the first contact of the group is removed, so the group must hold at least one
        // contact or get(0) throws.
        Contact contact = contactGroup.getContacts().get(0);
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String str = TAG;
        local.d(str, "Removed contact = " + contact.getFirstName() + " row id = " + contact.getDbRowId());
        // Numbers are copied into favorite records before the contact is deleted, so a contact
        // with two numbers yields two records removed afterwards.
        ArrayList arrayList = new ArrayList();
        for (PhoneNumber phoneNumber : contact.getPhoneNumbers()) {
            arrayList.add(new PhoneFavoritesContact(phoneNumber.getNumber()));
        }
        this.notificationsRepository.removeContact(contact);
        this.notificationsRepository.removeContactGroup(contactGroup);
        removePhoneFavoritesContacts(arrayList);
    }

    public final void removePhoneFavoritesContacts(List<? extends PhoneFavoritesContact> list) {
        for (PhoneFavoritesContact phoneFavoritesContact : list) {
            this.notificationsRepository.removePhoneFavoritesContact(phoneFavoritesContact);
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
        public final ContactGroup contactGroup;

        public RequestValues(ContactGroup contactGroup) {
            this.contactGroup = contactGroup;
        }

        public final ContactGroup getContactGroup() {
            return this.contactGroup;
        }
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
        public ResponseValue(boolean success) {
        }
    }
}
