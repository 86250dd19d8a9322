package com.solrerio;

import androidx.loader.app.LoaderManager;

public final class NotificationDialLandingValueFactory {
    public static LoaderManager provideValue(DeviceFileRequest module) {
        return Preconditions4.checkNotNull(module.provideLoaderManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
