/*
 * Routes each notification-settings call to a provider taken from the AppDatabaseManager instance
 * at the time of the call. getAllNotificationsByHour merges one device family's contact groups and
 * app filters and groups them by hour. The list methods save or remove items one provider call at
 * a time, with no batch call.
 */
package com.portfolio.platform.data.source.local;

import android.util.SparseArray;

import com.solrerio.AppDatabaseManager;
import com.solrerio.wearables.fsl.appfilter.AppFilter;
import com.solrerio.wearables.fsl.appfilter.AppFilterProvider;
import com.solrerio.wearables.fsl.contact.Contact;
import com.solrerio.wearables.fsl.contact.ContactGroup;
import com.solrerio.wearables.fsl.contact.ContactProvider;
import com.solrerio.wearables.fsl.contact.PhoneNumber;
import com.solrerio.wearables.fsl.shared.BaseFeatureModel;
import com.portfolio.platform.data.model.PhoneFavoritesContact;
import com.portfolio.platform.data.source.NotificationsDataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification settings in the app's local databases: contact groups, contacts and numbers in the
 * contact provider, app filters in the app filter provider, favorite numbers in the favorites
 * provider.
 */
public class NotificationLocalDataSource implements NotificationsDataSource {

    /**
     * Fetched anew on each call rather than held in a field.
     */
    private static ContactProvider contacts() {
        return AppDatabaseManager.Companion.getInstance().getContactProvider();
    }

    private static AppFilterProvider appFilters() {
        return AppDatabaseManager.Companion.getInstance().getAppFilterProvider();
    }

    @Override
    public SparseArray<List<BaseFeatureModel>> getAllNotificationsByHour(String serial, int deviceFamily) {
        // Contact groups are added before app filters, so within one hour's list the groups come
        // first; a group and an app filter both at hour 3 give byHour.get(3) = [group, filter].
        SparseArray<List<BaseFeatureModel>> byHour = new SparseArray<>();
        List<BaseFeatureModel> all = new ArrayList<>();
        all.addAll(contacts().getAllContactGroups(deviceFamily));
        all.addAll(appFilters().getAllAppFilters(deviceFamily));
        for (BaseFeatureModel model : all) {
            // The first model at an hour creates that hour's list; later models at the same hour
            // are appended to it.
            List<BaseFeatureModel> atHour = byHour.get(model.getHour());
            if (atHour == null) {
                atHour = new ArrayList<>();
                byHour.put(model.getHour(), atHour);
            }
            atHour.add(model);
        }
        // Hours with no model have no entry, so byHour.get for them returns null, not an empty
        // list.
        return byHour;
    }

    @Override
    public List<ContactGroup> getAllContactGroups(int deviceFamily) {
        return contacts().getAllContactGroups(deviceFamily);
    }

    @Override
    public void saveContactGroupList(List<ContactGroup> contactGroups) {
        // An empty list makes no provider call.
        for (ContactGroup contactGroup : contactGroups) {
            contacts().saveContactGroup(contactGroup);
        }
    }

    @Override
    public void removeContactGroup(ContactGroup contactGroup) {
        contacts().removeContactGroup(contactGroup);
    }

    @Override
    public void removeContactGroupList(List<ContactGroup> contactGroups) {
        for (ContactGroup contactGroup : contactGroups) {
            contacts().removeContactGroup(contactGroup);
        }
    }

    @Override
    public void saveListContact(List<Contact> contactList) {
        for (Contact contact : contactList) {
            contacts().saveContact(contact);
        }
    }

    @Override
    public void removeContact(Contact contact) {
        contacts().removeContact(contact);
    }

    @Override
    public void removeListContact(List<Contact> contactList) {
        for (Contact contact : contactList) {
            contacts().removeContact(contact);
        }
    }

    @Override
    public void saveListPhoneNumber(List<PhoneNumber> phoneNumbers) {
        for (PhoneNumber phoneNumber : phoneNumbers) {
            contacts().savePhoneNumber(phoneNumber);
        }
    }

    @Override
    public void saveAppFilter(AppFilter appFilter) {
        appFilters().saveAppFilter(appFilter);
    }

    @Override
    public void saveListAppFilters(List<AppFilter> appFilterList) {
        for (AppFilter appFilter : appFilterList) {
            appFilters().saveAppFilter(appFilter);
        }
    }

    @Override
    public void removeAppFilter(AppFilter appFilter) {
        appFilters().removeAppFilter(appFilter);
    }

    @Override
    public void removeListAppFilter(List<AppFilter> appFilterList) {
        for (AppFilter appFilter : appFilterList) {
            appFilters().removeAppFilter(appFilter);
        }
    }

    @Override
    public void savePhoneFavoritesContact(PhoneFavoritesContact contact) {
        AppDatabaseManager.Companion.getInstance().getFavoritesContactProvider().saveFavorite(contact);
    }

    @Override
    public void removePhoneFavoritesContact(PhoneFavoritesContact contact) {
        // Removal goes by the contact's phone number alone, while saving passes the whole contact.
        AppDatabaseManager.Companion.getInstance().getFavoritesContactProvider().removePhoneFavoritesContact(contact.getPhoneNumber());
    }
}
