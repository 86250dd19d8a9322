/*
 * Dagger module that supplies both MicroAppGalleryDataSource bindings: @Local returns a new
 * MicroAppGalleryLocalDataSource, and @Remote returns a new MicroAppGalleryRemoteDataSource built
 * from the API service and executors. Each call creates a new instance.
 */
package com.portfolio.platform.data.legacy.threedotzero;

import com.solrerio.DataLayerExecutors;
import com.portfolio.platform.data.source.remote.ShortcutApiService;
import com.portfolio.platform.data.source.scope.Local;
import com.portfolio.platform.data.source.scope.Remote;

public final class MicroAppGalleryRepositoryModule {
    @Local
    public final MicroAppGalleryDataSource provideGalleryLocalDataSource$app_fossilRelease() {
        return new MicroAppGalleryLocalDataSource();
    }

    @Remote
    public final MicroAppGalleryDataSource provideGalleryRemoteDataSource$app_fossilRelease(ShortcutApiService shortcutApiService, DataLayerExecutors appExecutors) {
        return new MicroAppGalleryRemoteDataSource(shortcutApiService, appExecutors);
    }
}
