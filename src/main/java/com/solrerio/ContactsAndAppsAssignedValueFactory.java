package com.solrerio;

import androidx.loader.app.LoaderManager;

public final class ContactsAndAppsAssignedValueFactory {
    public static LoaderManager provideValue(ViewLoaderHolder module) {
        return Preconditions4.checkNotNull(module.getLoaderManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
