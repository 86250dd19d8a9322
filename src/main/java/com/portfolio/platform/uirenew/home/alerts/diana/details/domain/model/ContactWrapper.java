package com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model;

import com.solrerio.wearables.fsl.contact.Contact;

import java.io.Serializable;

/**
 * A contact as the notification screens list it: whether it is added to the alerts, the hand
 * group it goes to, and the phone number it is reached by. Serializable, since screens hand lists
 * of it on in intents and dialog bundles.
 */
public class ContactWrapper implements Serializable {
    private Contact contact;
    private String phoneNumber;
    private boolean hasPhoneNumber;
    private boolean added;
    private boolean favorites;
    private int currentHandGroup;

    public ContactWrapper() {
    }

    public ContactWrapper(Contact contact) {
        this.contact = contact;
    }

    public ContactWrapper(Contact contact, String phoneNumber) {
        this.contact = contact;
        this.phoneNumber = phoneNumber;
    }

    /**
     * The form with defaults: bit 2 of mask leaves the phone number unset.
     */
    public ContactWrapper(Contact contact, String phoneNumber, int mask, Object marker) {
        this(contact, (mask & 2) != 0 ? null : phoneNumber);
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean hasPhoneNumber() {
        return hasPhoneNumber;
    }

    public boolean getHasPhoneNumber() {
        return hasPhoneNumber;
    }

    public void setHasPhoneNumber(boolean hasPhoneNumber) {
        this.hasPhoneNumber = hasPhoneNumber;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public boolean isFavorites() {
        return favorites;
    }

    public void setFavorites(boolean favorites) {
        this.favorites = favorites;
    }

    public int getCurrentHandGroup() {
        return currentHandGroup;
    }

    public void setCurrentHandGroup(int currentHandGroup) {
        this.currentHandGroup = currentHandGroup;
    }
}
