/*
 * Supplies MicroAppVariantDataSource for injection under two qualifiers. @Local gets a
 * database-backed MicroAppVariantLocalDataSource, and @Remote gets a
 * MicroAppVariantRemoteDataSource built from the API service and executors.
 */
package com.portfolio.platform.data.legacy.threedotzero;

import kotlin.jvm.internal.Intrinsics;
import com.solrerio.DataLayerExecutors;
import com.portfolio.platform.data.source.remote.ShortcutApiService;
import com.portfolio.platform.data.source.scope.Local;
import com.portfolio.platform.data.source.scope.Remote;

public final class MicroAppVariantRepositoryModule {

    @Local
    public final MicroAppVariantDataSource provideMicroAppVariantLocalDataSource$app_fossilRelease() {
        // Creates a new instance on every call and needs no arguments.
        return new MicroAppVariantLocalDataSource();
    }

    @Remote
    public final MicroAppVariantDataSource provideMicroAppVariantRemoteDataSource$app_fossilRelease(ShortcutApiService shortcutApiService, DataLayerExecutors appExecutors) {
        Intrinsics.checkParameterIsNotNull(shortcutApiService, "shortcutApiService");
        // A null service or null executors fail here, before the remote source is constructed.
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        return new MicroAppVariantRemoteDataSource(shortcutApiService, appExecutors);
    }
}
