/*
 * Holds a contact view, a mode int, a contact list and a LoaderManager together as one parameter
 * object. The constructor uses Kotlin Intrinsics to reject a null view or loader manager by
 * throwing, but it accepts a null contact list.
 */
package com.solrerio;

import androidx.loader.app.LoaderManager;

import com.portfolio.platform.uirenew.home.alerts.diana.details.domain.model.ContactWrapper;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ContactListParams {
    public final ArrayList<ContactWrapper> contacts;
    public final LoaderManager loaderManager;
    public final int mode;
    public final NotificationHybridContactView view;

    public ContactListParams(NotificationHybridContactView mView, int i, ArrayList<ContactWrapper> arrayList, LoaderManager mLoaderManager) {
        Intrinsics.checkParameterIsNotNull(mView, "mView");
        Intrinsics.checkParameterIsNotNull(mLoaderManager, "mLoaderManager");
        this.view = mView;
        this.mode = i;
        this.contacts = arrayList;
        this.loaderManager = mLoaderManager;
    }

    /**
     * A null list gives a new empty list on each call, and that list is not stored, so adding to
     * it never changes this object.
     */
    public final ArrayList<ContactWrapper> getContacts() {
        ArrayList<ContactWrapper> arrayList = this.contacts;
        return arrayList != null ? arrayList : new ArrayList<>();
    }

    public final int getMode() {
        return this.mode;
    }

    public final LoaderManager getLoaderManager() {
        return this.loaderManager;
    }

    public final NotificationHybridContactView getView() {
        return this.view;
    }
}
