/*
 * Builds a TokenAuthenticator for Dagger from three providers: create or the constructor stores
 * them, and each get() asks every provider for its value at that moment and passes the three to a
 * new TokenAuthenticator.
 */
package com.solrerio;

import com.portfolio.platform.data.source.remote.AuthApiGuestService;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TokenAuthenticator_Factory implements Factory<TokenAuthenticator> {
    public final Provider<AppDatabaseManager> appDatabaseManagerProvider;
    public final Provider<AuthApiGuestService> authApiGuestServiceProvider;
    public final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public TokenAuthenticator_Factory(Provider<AppDatabaseManager> appDatabaseManagerProvider, Provider<AuthApiGuestService> authApiGuestServiceProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.appDatabaseManagerProvider = appDatabaseManagerProvider;
        this.authApiGuestServiceProvider = authApiGuestServiceProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    /**
     * Same as the constructor; the providers keep the order the TokenAuthenticator constructor
     * takes.
     */
    public static TokenAuthenticator_Factory create(Provider<AppDatabaseManager> appDatabaseManagerProvider, Provider<AuthApiGuestService> authApiGuestServiceProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        return new TokenAuthenticator_Factory(appDatabaseManagerProvider, authApiGuestServiceProvider, sharedPreferencesManagerProvider);
    }

    @Override
    public TokenAuthenticator get() {
        // A new TokenAuthenticator on every call; whether its dependencies are shared depends on
        // what each provider returns.
        return new TokenAuthenticator(appDatabaseManagerProvider.get(), authApiGuestServiceProvider.get(), sharedPreferencesManagerProvider.get());
    }
}
