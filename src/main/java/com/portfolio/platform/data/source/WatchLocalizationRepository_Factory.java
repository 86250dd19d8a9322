/*
 * Creates WatchLocalizationRepository for Dagger from an ApiServiceV2 provider and a
 * SharedPreferencesManager provider. get() passes both stored providers to provideInstance, which
 * resolves them and builds a new repository each time. create and newWatchLocalizationRepository
 * are static alternatives that take providers or resolved objects respectively.
 */
package com.portfolio.platform.data.source;

import com.solrerio.SharedPreferencesManager;
import com.portfolio.platform.data.source.remote.ApiServiceV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchLocalizationRepository_Factory implements Factory<WatchLocalizationRepository> {

    /**
     * Providers are held rather than resolved values, so the API service is looked up again on
     * each get().
     */
    public final Provider<ApiServiceV2> apiProvider;
    public final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public WatchLocalizationRepository_Factory(Provider<ApiServiceV2> apiProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.apiProvider = apiProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    @Override
    public WatchLocalizationRepository get() {
        return provideInstance(apiProvider, sharedPreferencesManagerProvider);
    }

    public static WatchLocalizationRepository_Factory create(Provider<ApiServiceV2> apiProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        return new WatchLocalizationRepository_Factory(apiProvider, sharedPreferencesManagerProvider);
    }

    public static WatchLocalizationRepository newWatchLocalizationRepository(ApiServiceV2 api,
            SharedPreferencesManager sharedPreferencesManager) {
        return new WatchLocalizationRepository(api, sharedPreferencesManager);
    }

    public static WatchLocalizationRepository provideInstance(Provider<ApiServiceV2> apiProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        // The API service is resolved before the preferences manager, matching the repository
        // constructor's parameter order.
        return new WatchLocalizationRepository(apiProvider.get(), sharedPreferencesManagerProvider.get());
    }
}
