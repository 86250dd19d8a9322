/*
 * Declares how contact groups, their contacts and phone numbers are stored: groups are read back
 * by device family, each kind of row has its own save, and groups and contacts have their own
 * removal.
 */
package com.solrerio.wearables.fsl.contact;

import com.solrerio.wearables.fsl.BaseProvider;

import java.util.List;

/** The stored contact groups, with their contacts and numbers. */
public interface ContactProvider extends BaseProvider {
    List<ContactGroup> getAllContactGroups(int deviceFamily);

    void saveContactGroup(ContactGroup contactGroup);

    void removeContactGroup(ContactGroup contactGroup);

    void saveContact(Contact contact);

    void removeContact(Contact contact);

    void savePhoneNumber(PhoneNumber phoneNumber);
}
