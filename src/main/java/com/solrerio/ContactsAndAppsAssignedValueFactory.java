/*
 * Supplies the module's LoaderManager for injection; a null value fails with a
 * NullPointerException carrying the given message.
 */
package com.solrerio;

import androidx.loader.app.LoaderManager;
import dagger.internal.Preconditions;

public final class ContactsAndAppsAssignedValueFactory {
    public static LoaderManager provideValue(ViewLoaderHolder module) {
        return Preconditions.checkNotNull(module.getLoaderManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
