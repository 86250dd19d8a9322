/*
 * Takes the loader manager from the given module. If the module returns null, this throws a
 * NullPointerException carrying the message shown.
 */
package com.solrerio;

import androidx.loader.app.LoaderManager;
import dagger.internal.Preconditions;

public final class NotificationDialLandingValueFactory {
    public static LoaderManager provideValue(DeviceFileRequest module) {
        return Preconditions.checkNotNull(module.provideLoaderManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
