package com.solrerio.wearables.fsl.contact;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.solrerio.wearables.fsl.shared.BaseFeatureModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Contacts whose calls and messages point the hands at the same hour. */
@DatabaseTable(tableName = "contactgroup")
public class ContactGroup extends BaseFeatureModel implements Serializable {
    @ForeignCollectionField(eager = true)
    public ForeignCollection<Contact> contactCollection;
    /** Contacts added here before the group is saved. */
    public final List<Contact> pendingContacts = new ArrayList<>();

    /** The saved contacts, then those added since. */
    public List<Contact> getContacts() {
        List<Contact> contacts = new ArrayList<>();
        if (contactCollection != null) {
            contacts.addAll(contactCollection);
        }
        contacts.addAll(pendingContacts);
        return contacts;
    }

    public void addContact(Contact contact) {
        contact.setContactGroup(this);
        pendingContacts.add(contact);
    }

    /** The group's contact with this number, or null. */
    public Contact getContactWithPhoneNumber(String number) {
        for (Contact contact : getContacts()) {
            if (contact.hasPhoneNumber(number)) {
                return contact;
            }
        }
        return null;
    }
}
