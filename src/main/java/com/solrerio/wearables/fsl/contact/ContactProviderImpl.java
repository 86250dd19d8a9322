/*
 * Stores contact groups, contacts and phone numbers as three ORMLite tables in one database at
 * version 1 with no upgrade steps. Saving writes the group row first, then each pending contact
 * through saveContactRows, which writes the contact and then its pending numbers, so a parent has
 * its generated id before its children point at it. Removal goes the other way: numbers, then
 * their contact, then the group. Database errors are logged and swallowed, so callers get an empty
 * list or no effect instead of an exception.
 */
package com.solrerio.wearables.fsl.contact;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.solrerio.wearables.fsl.shared.BaseDbProvider;
import com.solrerio.wearables.fsl.shared.UpgradeCommand;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Keeps the contact groups in the contacts database. */
public class ContactProviderImpl extends BaseDbProvider implements ContactProvider {
    private static final String TAG = "ContactProvider";
    public static final String DB_NAME = "contact.db";

    public ContactProviderImpl(Context context, String dbPath) {
        super(context, dbPath);
    }

    @Override
    public Class<?>[] getDbEntities() {
        return new Class<?>[]{ContactGroup.class, Contact.class, PhoneNumber.class};
    }

    @Override
    public Map<Integer, UpgradeCommand> getDbUpgrades() {
        return new HashMap<>();
    }

    @Override
    public int getDbVersion() {
        return 1;
    }

    @Override
    public String getDbPath() {
        return databaseHelper.getDatabaseName();
    }

    private <T> Dao<T, Integer> dao(Class<T> type) throws SQLException {
        return databaseHelper.getDao(type);
    }

    /**
     * Returns the groups whose deviceFamily column equals the argument; a database error also
     * returns an empty list, the same as when there are none.
     */
    @Override
    public List<ContactGroup> getAllContactGroups(int deviceFamily) {
        try {
            return dao(ContactGroup.class).queryForEq("deviceFamily", deviceFamily);
        } catch (SQLException e) {
            Log.e(TAG, "getAllContactGroups", e);
            return new ArrayList<>();
        }
    }

    /** Saves the group, then its contacts added since it was last saved. */
    @Override
    public void saveContactGroup(ContactGroup contactGroup) {
        try {
            // Writing the group first gives a new group its generated id, which the contacts'
            // foreign key then refers to; an existing group is updated in place.
            dao(ContactGroup.class).createOrUpdate(contactGroup);
            for (Contact contact : new ArrayList<>(contactGroup.pendingContacts)) {
                contact.setContactGroup(contactGroup);
                saveContactRows(contact);
            }
            // The pending list is cleared before the refresh reloads the eager contact collection,
            // so getContacts lists each saved contact once; if a write throws first, the list is
            // kept, and a retry updates the rows that already have ids.
            contactGroup.pendingContacts.clear();
            dao(ContactGroup.class).refresh(contactGroup);
        } catch (SQLException e) {
            Log.e(TAG, "saveContactGroup", e);
        }
    }

    /** Removes the group with its contacts and their numbers. */
    @Override
    public void removeContactGroup(ContactGroup contactGroup) {
        try {
            for (Contact contact : contactGroup.getContacts()) {
                removeContact(contact);
            }
            dao(ContactGroup.class).delete(contactGroup);
        } catch (SQLException e) {
            Log.e(TAG, "removeContactGroup", e);
        }
    }

    @Override
    public void saveContact(Contact contact) {
        try {
            saveContactRows(contact);
        } catch (SQLException e) {
            Log.e(TAG, "saveContact", e);
        }
    }

    private void saveContactRows(Contact contact) throws SQLException {
        dao(Contact.class).createOrUpdate(contact);
        for (PhoneNumber phoneNumber : new ArrayList<>(contact.pendingPhoneNumbers)) {
            phoneNumber.setContact(contact);
            dao(PhoneNumber.class).createOrUpdate(phoneNumber);
        }
        contact.pendingPhoneNumbers.clear();
        dao(Contact.class).refresh(contact);
    }

    @Override
    public void removeContact(Contact contact) {
        try {
            for (PhoneNumber phoneNumber : contact.getPhoneNumbers()) {
                // A row id of 0 means the number was never written, so there is no row to delete.
                if (phoneNumber.getDbRowId() != 0) {
                    dao(PhoneNumber.class).delete(phoneNumber);
                }
            }
            dao(Contact.class).delete(contact);
        } catch (SQLException e) {
            Log.e(TAG, "removeContact", e);
        }
    }

    @Override
    public void savePhoneNumber(PhoneNumber phoneNumber) {
        try {
            dao(PhoneNumber.class).createOrUpdate(phoneNumber);
        } catch (SQLException e) {
            Log.e(TAG, "savePhoneNumber", e);
        }
    }
}
