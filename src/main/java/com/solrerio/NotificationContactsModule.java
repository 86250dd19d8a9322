package com.solrerio;

import androidx.loader.app.LoaderManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Module of the contact picker (NotificationContactsActivity): its view, and the loader manager
 * that loads the phone's contacts.
 */
public final class NotificationContactsModule {
    public final NotificationContactsView view;
    public final LoaderManager loaderManager;

    public NotificationContactsModule(NotificationContactsView view, LoaderManager loaderManager) {
        Intrinsics.checkParameterIsNotNull(view, "mView");
        Intrinsics.checkParameterIsNotNull(loaderManager, "mLoaderManager");
        this.view = view;
        this.loaderManager = loaderManager;
    }

    public final NotificationContactsView getView() {
        return this.view;
    }

    public final LoaderManager getLoaderManager() {
        return this.loaderManager;
    }
}
