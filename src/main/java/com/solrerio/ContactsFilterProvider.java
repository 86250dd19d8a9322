/*
 * Singleton whose getContactsFilter returns the shared ContactsQueryProvider as a
 * FilterQueryProvider.
 */
package com.solrerio;

import android.widget.FilterQueryProvider;

public final class ContactsFilterProvider {
    public static final ContactsFilterProvider INSTANCE = new ContactsFilterProvider();

    public final FilterQueryProvider getContactsFilter() {
        return ContactsQueryProvider.instance;
    }
}
