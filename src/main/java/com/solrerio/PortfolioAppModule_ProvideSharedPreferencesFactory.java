/*
 * Supplies SharedPreferencesManager by resolving a Context and passing it to
 * AppModule.provideSharedPreferencesManager on every get.
 */
package com.solrerio;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioAppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferencesManager> {
    public final AppModule module;
    public final Provider<Context> contextProvider;

    public PortfolioAppModule_ProvideSharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PortfolioAppModule_ProvideSharedPreferencesFactory create(AppModule module, Provider<Context> contextProvider) {
        // Stores only the module and the context provider; the Context isn't fetched here.
        return new PortfolioAppModule_ProvideSharedPreferencesFactory(module, contextProvider);
    }

    @Override
    public SharedPreferencesManager get() {
        // A failing context provider throws out of get before the module runs; a null manager
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideSharedPreferencesManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
