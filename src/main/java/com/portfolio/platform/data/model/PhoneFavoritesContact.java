package com.portfolio.platform.data.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite table PHONE_FAVORITES_CONTACT: a phone number whose calls and messages the watch lets
 * through as a favorite contact. The number is the key.
 */
@DatabaseTable(tableName = PhoneFavoritesContact.TABLE_NAME)
public class PhoneFavoritesContact {
    public static final String TABLE_NAME = "PHONE_FAVORITES_CONTACT";
    public static final String PHONE_NUMBER = "phoneNumber";

    @DatabaseField(columnName = PHONE_NUMBER, id = true)
    public String phoneNumber;

    // ORMLite builds rows through this one.
    public PhoneFavoritesContact() {
    }

    public PhoneFavoritesContact(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PhoneFavoritesContact && (phoneNumber == null
                ? ((PhoneFavoritesContact) obj).phoneNumber == null : phoneNumber.equals(((PhoneFavoritesContact) obj).phoneNumber));
    }

    @Override
    public int hashCode() {
        return phoneNumber == null ? 0 : phoneNumber.hashCode();
    }
}
