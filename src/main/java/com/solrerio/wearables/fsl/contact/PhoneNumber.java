/*
 * One phone number row, tied to its contact by the contact_id column; dbRowId stays 0 until
 * ORMLite first writes the row, and matches compares numbers loosely.
 */
package com.solrerio.wearables.fsl.contact;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/** One phone number of a contact. */
@DatabaseTable(tableName = "phonenumber")
public class PhoneNumber implements Serializable {
    @DatabaseField(columnName = "id", generatedId = true)
    public int dbRowId;
    @DatabaseField
    public String number;
    @DatabaseField(foreign = true, foreignAutoRefresh = true, columnName = "contact_id")
    public Contact contact;

    public PhoneNumber() {
    }

    public PhoneNumber(String number) {
        this.number = number;
    }

    public int getDbRowId() {
        return dbRowId;
    }

    public void setDbRowId(int dbRowId) {
        this.dbRowId = dbRowId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    /** Whether both numbers have the same digits, whatever the spaces, dashes or brackets. */
    public boolean matches(String other) {
        if (number == null || other == null) {
            return false;
        }
        // Everything but digits and '+' is dropped, and each side needs at least one digit; they
        // match when equal or when one ends with the other's digits, e.g. "+1 (555) 123-4567"
        // becomes "+15551234567", which ends with "5551234567" from "555-123-4567", so the result
        // is true.
        String mine = number.replaceAll("[^0-9+]", "");
        String theirs = other.replaceAll("[^0-9+]", "");
        return !mine.replace("+", "").isEmpty() && !theirs.replace("+", "").isEmpty() && (mine.equals(theirs) || mine.endsWith(theirs.replace("+", "")) || theirs.endsWith(mine.replace("+", "")));
    }
}
