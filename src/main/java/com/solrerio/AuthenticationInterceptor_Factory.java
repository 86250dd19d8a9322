/*
 * Builds an AuthenticationInterceptor from four providers, one per constructor argument. Each get
 * pulls values from them in order: app, database manager, guest auth service, shared preferences.
 * Whether those instances are shared between calls depends on how each provider scopes them, not
 * on this factory.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.remote.AuthApiGuestService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthenticationInterceptor_Factory implements Factory<AuthenticationInterceptor> {
    /**
     * Providers are kept instead of their values, so nothing is resolved until get is called.
     */
    public final Provider<PortfolioApp> appProvider;
    public final Provider<AppDatabaseManager> appDatabaseManagerProvider;
    public final Provider<AuthApiGuestService> authApiGuestServiceProvider;
    public final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public AuthenticationInterceptor_Factory(Provider<PortfolioApp> appProvider, Provider<AppDatabaseManager> appDatabaseManagerProvider, Provider<AuthApiGuestService> authApiGuestServiceProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.appProvider = appProvider;
        this.appDatabaseManagerProvider = appDatabaseManagerProvider;
        this.authApiGuestServiceProvider = authApiGuestServiceProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    public static AuthenticationInterceptor_Factory create(Provider<PortfolioApp> appProvider, Provider<AppDatabaseManager> appDatabaseManagerProvider, Provider<AuthApiGuestService> authApiGuestServiceProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        return new AuthenticationInterceptor_Factory(appProvider, appDatabaseManagerProvider, authApiGuestServiceProvider, sharedPreferencesManagerProvider);
    }

    @Override
    public AuthenticationInterceptor get() {
        // Makes a new interceptor on every call; this factory keeps no instance of its own.
        return new AuthenticationInterceptor(appProvider.get(), appDatabaseManagerProvider.get(), authApiGuestServiceProvider.get(), sharedPreferencesManagerProvider.get());
    }
}
