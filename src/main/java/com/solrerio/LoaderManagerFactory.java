/*
 * Returns the LoaderManager held by the given ContactListParams. If that manager is null, it
 * throws NullPointerException with a message instead of returning null.
 */
package com.solrerio;

import androidx.loader.app.LoaderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoaderManagerFactory {
    public static LoaderManager provideLoaderManager(ContactListParams contactListParams) {
        LoaderManager provideLoaderManager = contactListParams.getLoaderManager();
        Preconditions.checkNotNull(provideLoaderManager, "Cannot return null from a non-@Nullable @Provides method");
        return provideLoaderManager;
    }
}
