/*
 * Declares how to build the local and remote micro-app setting data sources, each tagged with a
 * qualifier so both can be bound to the same interface type.
 */
package com.portfolio.platform.data.legacy.threedotzero;

import com.solrerio.DataLayerExecutors;
import com.portfolio.platform.data.source.remote.ShortcutApiService;
import com.portfolio.platform.data.source.scope.Local;
import com.portfolio.platform.data.source.scope.Remote;

public class MicroAppSettingRepositoryModule {
    @Local
    public MicroAppSettingDataSource provideFavoriteMappingSetLocalDataSource() {
        return new MicroAppSettingLocalDataSource();
    }

    @Remote
    public MicroAppSettingDataSource provideFavoriteMappingSetRemoteDataSource(ShortcutApiService shortcutApiService, DataLayerExecutors appExecutors) {
        // Each call builds a fresh instance from the dependencies the caller passes in.
        return new MicroAppSettingRemoteDataSource(shortcutApiService, appExecutors);
    }
}
