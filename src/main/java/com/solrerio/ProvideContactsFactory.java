/*
 * Supplies the contact list held by ContactListParams as an injection value, and refuses a null
 * list.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.ContactWrapper;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import java.util.ArrayList;

public final class ProvideContactsFactory {
    public static ArrayList<ContactWrapper> proxyProvideContacts(ContactListParams contactListParams) {
        ArrayList<ContactWrapper> contacts = contactListParams.getContacts();
        // Throws NullPointerException with this message when getContacts returns null.
        Preconditions.checkNotNull(contacts, "Cannot return null from a non-@Nullable @Provides method");
        return contacts;
    }
}
