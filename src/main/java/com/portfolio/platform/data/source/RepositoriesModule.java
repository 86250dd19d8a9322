/*
 * Builds the data sources that other code depends on, with a remote and a local variant for both
 * UserDataSource and ServerSettingDataSource, told apart by the @Remote and @Local qualifiers.
 * Remote variants are built around ApiServiceV2, and the user one also takes the guest and user
 * auth services; local variants take no arguments. Every method constructs a new object per call,
 * and matching factory classes call these methods and reject null results.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.ServerSettingLocalDataSource;
import com.portfolio.platform.data.source.local.UserLocalDataSource;
import com.portfolio.platform.data.source.remote.ApiServiceV2;
import com.portfolio.platform.data.source.remote.AuthApiGuestService;
import com.portfolio.platform.data.source.remote.AuthApiUserService;
import com.portfolio.platform.data.source.remote.ComplicationRemoteDataSource;
import com.portfolio.platform.data.source.remote.DianaPresetRemoteDataSource;
import com.portfolio.platform.data.source.remote.ServerSettingRemoteDataSource;
import com.portfolio.platform.data.source.remote.UserRemoteDataSource;
import com.portfolio.platform.data.source.remote.WatchAppRemoteDataSource;
import com.portfolio.platform.data.source.remote.WatchAppSettingRemoteDataSource;
import com.portfolio.platform.data.source.scope.Local;
import com.portfolio.platform.data.source.scope.Remote;

public class RepositoriesModule {

    /**
     * *********************************** FOR REMOTE DATASOURCE *************************************
     */
    @Remote
    public UserDataSource provideUserRemoteDataSource(
            ApiServiceV2 apiService,
            AuthApiGuestService mAuthApiGuestService,
            AuthApiUserService mAuthApiUserService) {
        // The two auth services are used only by this provider; every other remote provider here
        // takes just ApiServiceV2.
        return new UserRemoteDataSource(apiService, mAuthApiGuestService, mAuthApiUserService);
    }

    /**
     * Without this qualifier, this method and provideServerSettingLocalDataSource would both bind
     * ServerSettingDataSource, and the two bindings could not be told apart.
     */
    @Remote
    public ServerSettingDataSource provideServerSettingRemoteDataSource(
            ApiServiceV2 apiService) {
        return new ServerSettingRemoteDataSource(apiService);
    }

    /**
     * *********************************** FOR LOCAL DATASOURCE *************************************
     */
    @Local
    public UserDataSource provideUserLocalDataSource() {
        // This local source needs no dependencies, so its factory holds only the module.
        return new UserLocalDataSource();
    }

    @Local
    public ServerSettingDataSource provideServerSettingLocalDataSource() {
        return new ServerSettingLocalDataSource();
    }

    /**
     * The remaining providers carry no qualifier because each returns its own concrete type, so no
     * two of them share a binding.
     */
    public WatchAppSettingRemoteDataSource provideWatchAppSettingRemoteDataSource(
            ApiServiceV2 serviceV2
    ) {
        return new WatchAppSettingRemoteDataSource(serviceV2);
    }

    public WatchAppRemoteDataSource provideWatchAppsRemoteDataSource(
            ApiServiceV2 serviceV2
    ) {
        return new WatchAppRemoteDataSource(serviceV2);
    }

    public ComplicationRemoteDataSource provideComplicationRemoteDataSource(
            ApiServiceV2 serviceV2
    ) {
        // Built on the same ApiServiceV2 type as the other remote sources; the service instance
        // comes from whatever binding supplies ApiServiceV2.
        return new ComplicationRemoteDataSource(serviceV2);
    }

    public DianaPresetRemoteDataSource provideDianaPresetRemoteDataSource(
            ApiServiceV2 serviceV2
    ) {
        return new DianaPresetRemoteDataSource(serviceV2);
    }
}
