package com.portfolio.platform.data.source;

import android.util.SparseArray;

import com.solrerio.wearables.fsl.appfilter.AppFilter;
import com.solrerio.wearables.fsl.contact.Contact;
import com.solrerio.wearables.fsl.contact.ContactGroup;
import com.solrerio.wearables.fsl.contact.PhoneNumber;
import com.solrerio.wearables.fsl.shared.BaseFeatureModel;
import com.portfolio.platform.data.model.PhoneFavoritesContact;

import java.util.List;

/**
 * Where the notification settings live: the contact groups and apps whose notifications the watch
 * shows, their contacts and numbers, and the favorite numbers.
 */
public interface NotificationsDataSource {
    /** The contact groups and app filters of [deviceFamily], keyed by the hour the watch points to. */
    SparseArray<List<BaseFeatureModel>> getAllNotificationsByHour(String serial, int deviceFamily);

    List<ContactGroup> getAllContactGroups(int deviceFamily);

    void saveContactGroupList(List<ContactGroup> contactGroups);

    void removeContactGroup(ContactGroup contactGroup);

    void removeContactGroupList(List<ContactGroup> contactGroups);

    void saveListContact(List<Contact> contacts);

    void removeContact(Contact contact);

    void removeListContact(List<Contact> contacts);

    void saveListPhoneNumber(List<PhoneNumber> phoneNumbers);

    void saveAppFilter(AppFilter appFilter);

    void saveListAppFilters(List<AppFilter> appFilters);

    void removeAppFilter(AppFilter appFilter);

    void removeListAppFilter(List<AppFilter> appFilters);

    void savePhoneFavoritesContact(PhoneFavoritesContact contact);

    void removePhoneFavoritesContact(PhoneFavoritesContact contact);
}
