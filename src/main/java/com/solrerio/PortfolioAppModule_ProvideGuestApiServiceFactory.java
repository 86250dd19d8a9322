/*
 * Supplies GuestApiService from AppModule.provideGuestApiService, a no-argument call repeated on
 * each get.
 */
package com.solrerio;

import com.portfolio.platform.data.source.remote.GuestApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PortfolioAppModule_ProvideGuestApiServiceFactory implements Factory<GuestApiService> {
    public final AppModule module;

    public PortfolioAppModule_ProvideGuestApiServiceFactory(AppModule module) {
        this.module = module;
    }

    public static PortfolioAppModule_ProvideGuestApiServiceFactory create(AppModule module) {
        // A plain wrapper around the constructor.
        return new PortfolioAppModule_ProvideGuestApiServiceFactory(module);
    }

    @Override
    public GuestApiService get() {
        // checkNotNull turns a null service into NullPointerException with this message at
        // injection time.
        return Preconditions.checkNotNull(this.module.provideGuestApiService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
