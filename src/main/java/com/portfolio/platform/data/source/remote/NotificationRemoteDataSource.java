/*
 * Implements NotificationsDataSource with no behaviour: the two read methods build and return new
 * empty collections, and every save or remove method returns at once without reading its argument
 * or throwing.
 */
package com.portfolio.platform.data.source.remote;

import android.util.SparseArray;

import com.solrerio.wearables.fsl.appfilter.AppFilter;
import com.solrerio.wearables.fsl.contact.Contact;
import com.solrerio.wearables.fsl.contact.ContactGroup;
import com.solrerio.wearables.fsl.contact.PhoneNumber;
import com.solrerio.wearables.fsl.shared.BaseFeatureModel;
import com.portfolio.platform.data.model.PhoneFavoritesContact;
import com.portfolio.platform.data.source.NotificationsDataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The server side of the notification settings. The server keeps no copy of them (they stay on
 * the phone and the watch), so reads find nothing and writes have nothing to send.
 */
public class NotificationRemoteDataSource implements NotificationsDataSource {
    @Override
    public SparseArray<List<BaseFeatureModel>> getAllNotificationsByHour(String serial, int deviceFamily) {
        // A new SparseArray on each call, so a caller that fills it shares nothing with other
        // callers; serial and deviceFamily are never read.
        return new SparseArray<>();
    }

    @Override
    public List<ContactGroup> getAllContactGroups(int deviceFamily) {
        // Returns a new mutable ArrayList rather than null, so callers can iterate or add to it
        // without a null check, whatever deviceFamily is.
        return new ArrayList<>();
    }

    /**
     * Empty body: a null or empty list is accepted and nothing is kept, so getAllContactGroups
     * still returns an empty list afterwards.
     */
    @Override
    public void saveContactGroupList(List<ContactGroup> contactGroups) {
    }

    @Override
    public void removeContactGroup(ContactGroup contactGroup) {
    }

    @Override
    public void removeContactGroupList(List<ContactGroup> contactGroups) {
    }

    @Override
    public void saveListContact(List<Contact> contacts) {
    }

    @Override
    public void removeContact(Contact contact) {
    }

    @Override
    public void removeListContact(List<Contact> contacts) {
    }

    @Override
    public void saveListPhoneNumber(List<PhoneNumber> phoneNumbers) {
    }

    @Override
    public void saveAppFilter(AppFilter appFilter) {
    }

    @Override
    public void saveListAppFilters(List<AppFilter> appFilters) {
    }

    @Override
    public void removeAppFilter(AppFilter appFilter) {
    }

    @Override
    public void removeListAppFilter(List<AppFilter> appFilters) {
    }

    @Override
    public void savePhoneFavoritesContact(PhoneFavoritesContact contact) {
    }

    /**
     * Also a no-op, so a null favorite passes without error.
     */
    @Override
    public void removePhoneFavoritesContact(PhoneFavoritesContact contact) {
    }
}
