/*
 * Maps one phone contact to a row of the contact table through ORMLite, with flags for calls, SMS
 * and email, an optional group link and the contact's phone numbers. Numbers come from two places:
 * the eager foreign collection loaded from the database, and the plain pendingPhoneNumbers list
 * that addPhoneNumber appends to. getPhoneNumbers and hasPhoneNumber read both sources, saved
 * numbers first.
 */
package com.solrerio.wearables.fsl.contact;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A person of the phone's contacts whose calls or messages the watch tells of. */
@DatabaseTable(tableName = "contact")
public class Contact implements Serializable {
    /**
     * The database assigns this on insert; it stays 0 in an object that has not been stored.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    public int dbRowId;
    @DatabaseField
    public int contactId;
    @DatabaseField
    public String firstName;
    @DatabaseField
    public String lastName;
    @DatabaseField
    public String photoThumbUri;
    @DatabaseField
    public boolean useCall;
    @DatabaseField
    public boolean useSms;
    @DatabaseField
    public boolean useEmail;
    /**
     * Stored as the group's id in contact_group_id. foreignAutoRefresh loads the full ContactGroup
     * whenever a contact is read.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, columnName = "contact_group_id")
    public ContactGroup contactGroup;
    /**
     * eager = true loads all numbers together with the contact. getPhoneNumbers treats a null
     * collection as empty, since the field is null on a contact built with new.
     */
    @ForeignCollectionField(eager = true)
    public ForeignCollection<PhoneNumber> phoneNumberCollection;
    /** Numbers added here before the contact is saved. */
    public final List<PhoneNumber> pendingPhoneNumbers = new ArrayList<>();

    public int getDbRowId() {
        return dbRowId;
    }

    public void setDbRowId(int dbRowId) {
        this.dbRowId = dbRowId;
    }

    public int getContactId() {
        return contactId;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /** First and last name, whichever are set, with a space between. */
    public String getDisplayName() {
        // Each part is trimmed and null becomes empty; the final trim removes the joining space
        // when one part is missing. For example, first " A " and last null gives "A", and both
        // null gives "".
        String first = firstName == null ? "" : firstName.trim();
        String last = lastName == null ? "" : lastName.trim();
        return (first + " " + last).trim();
    }

    public String getPhotoThumbUri() {
        return photoThumbUri;
    }

    public void setPhotoThumbUri(String photoThumbUri) {
        this.photoThumbUri = photoThumbUri;
    }

    public boolean isUseCall() {
        return useCall;
    }

    public void setUseCall(boolean useCall) {
        this.useCall = useCall;
    }

    public boolean isUseSms() {
        return useSms;
    }

    public void setUseSms(boolean useSms) {
        this.useSms = useSms;
    }

    public boolean isUseEmail() {
        return useEmail;
    }

    public void setUseEmail(boolean useEmail) {
        this.useEmail = useEmail;
    }

    public ContactGroup getContactGroup() {
        return contactGroup;
    }

    public void setContactGroup(ContactGroup contactGroup) {
        this.contactGroup = contactGroup;
    }

    /** The saved numbers, then those added since. */
    public List<PhoneNumber> getPhoneNumbers() {
        // A new list is built on each call, so callers may change it without affecting either
        // source.
        List<PhoneNumber> numbers = new ArrayList<>();
        if (phoneNumberCollection != null) {
            numbers.addAll(phoneNumberCollection);
        }
        numbers.addAll(pendingPhoneNumbers);
        return numbers;
    }

    public void addPhoneNumber(PhoneNumber phoneNumber) {
        // The number is linked back to this contact and queued in the pending list, not in the
        // foreign collection.
        phoneNumber.setContact(this);
        pendingPhoneNumbers.add(phoneNumber);
    }

    /** Whether one of the contact's numbers is this number. */
    public boolean hasPhoneNumber(String number) {
        // Checks saved numbers, then pending ones, and stops at the first match.
        // PhoneNumber.matches decides what counts as a match.
        for (PhoneNumber phoneNumber : getPhoneNumbers()) {
            if (phoneNumber.matches(number)) {
                return true;
            }
        }
        return false;
    }
}
