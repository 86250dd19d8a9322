/*
 * Passes each NotificationsDataSource call unchanged to the one source given at construction and
 * returns its results as they come, with no caching, checks or state of its own.
 * clearAllNotificationSetting is the only logic here. For each MFDeviceFamily it reads the
 * hour-keyed map through getAllNotificationsByHour, then walks every list and removes each
 * ContactGroup and AppFilter through this class's own remove methods, which reach the same source.
 * What gets deleted therefore rests wholly on what the source returns for the empty serial passed
 * in.
 */
package com.portfolio.platform.data.source;

import android.util.SparseArray;

import com.solrerio.wearables.fsl.appfilter.AppFilter;
import com.solrerio.wearables.fsl.contact.Contact;
import com.solrerio.wearables.fsl.contact.ContactGroup;
import com.solrerio.wearables.fsl.contact.PhoneNumber;
import com.solrerio.wearables.fsl.shared.BaseFeatureModel;
import com.evlaria.frameworks.buttonservice.enums.MFDeviceFamily;
import com.portfolio.platform.data.model.PhoneFavoritesContact;

import java.util.List;

/**
 * The notification settings of the app. They are kept on the phone only, so every call goes to
 * the local source.
 */
public class NotificationsRepository implements NotificationsDataSource {
    /**
     * Final and set once, so every call in the object's life goes to the same source.
     */
    private final NotificationsDataSource mLocalDataSource;

    public NotificationsRepository(NotificationsDataSource localDataSource) {
        this.mLocalDataSource = localDataSource;
    }

    /**
     * The map is returned as the source gives it, not copied here.
     */
    @Override
    public SparseArray<List<BaseFeatureModel>> getAllNotificationsByHour(String serial, int deviceFamily) {
        return mLocalDataSource.getAllNotificationsByHour(serial, deviceFamily);
    }

    @Override
    public List<ContactGroup> getAllContactGroups(int deviceFamily) {
        return mLocalDataSource.getAllContactGroups(deviceFamily);
    }

    @Override
    public void saveContactGroupList(List<ContactGroup> contactGroups) {
        mLocalDataSource.saveContactGroupList(contactGroups);
    }

    @Override
    public void removeContactGroup(ContactGroup contactGroup) {
        mLocalDataSource.removeContactGroup(contactGroup);
    }

    @Override
    public void removeContactGroupList(List<ContactGroup> contactGroups) {
        mLocalDataSource.removeContactGroupList(contactGroups);
    }

    @Override
    public void saveListContact(List<Contact> contacts) {
        mLocalDataSource.saveListContact(contacts);
    }

    @Override
    public void removeContact(Contact contact) {
        mLocalDataSource.removeContact(contact);
    }

    @Override
    public void removeListContact(List<Contact> contacts) {
        mLocalDataSource.removeListContact(contacts);
    }

    @Override
    public void saveListPhoneNumber(List<PhoneNumber> phoneNumbers) {
        mLocalDataSource.saveListPhoneNumber(phoneNumbers);
    }

    @Override
    public void saveAppFilter(AppFilter appFilter) {
        mLocalDataSource.saveAppFilter(appFilter);
    }

    @Override
    public void saveListAppFilters(List<AppFilter> appFilters) {
        mLocalDataSource.saveListAppFilters(appFilters);
    }

    @Override
    public void removeAppFilter(AppFilter appFilter) {
        mLocalDataSource.removeAppFilter(appFilter);
    }

    @Override
    public void removeListAppFilter(List<AppFilter> appFilters) {
        mLocalDataSource.removeListAppFilter(appFilters);
    }

    @Override
    public void savePhoneFavoritesContact(PhoneFavoritesContact contact) {
        mLocalDataSource.savePhoneFavoritesContact(contact);
    }

    @Override
    public void removePhoneFavoritesContact(PhoneFavoritesContact contact) {
        mLocalDataSource.removePhoneFavoritesContact(contact);
    }

    /** Removes every stored contact group and app filter, of every device family. */
    public void clearAllNotificationSetting() {
        for (MFDeviceFamily family : MFDeviceFamily.values()) {
            // One read per family, keyed by the family's int value.
            SparseArray<List<BaseFeatureModel>> byHour = getAllNotificationsByHour("", family.getValue());
            // Walked by index with valueAt, not by hour key, so gaps between hours do not matter,
            // and an empty map skips the family.
            for (int i = 0; i < byHour.size(); i++) {
                for (BaseFeatureModel model : byHour.valueAt(i)) {
                    // Only these two types are removed, and any other BaseFeatureModel in the list
                    // stays stored. Each item costs one call to the source.
                    if (model instanceof ContactGroup) {
                        removeContactGroup((ContactGroup) model);
                    } else if (model instanceof AppFilter) {
                        removeAppFilter((AppFilter) model);
                    }
                }
            }
        }
    }
}
