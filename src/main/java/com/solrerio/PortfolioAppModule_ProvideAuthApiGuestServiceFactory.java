/*
 * Supplies AuthApiGuestService from AppModule.provideAuthApiGuestService, which takes no
 * arguments, so unlike the user service no interceptor or authenticator is passed in.
 */
package com.solrerio;

import com.portfolio.platform.data.source.remote.AuthApiGuestService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PortfolioAppModule_ProvideAuthApiGuestServiceFactory implements Factory<AuthApiGuestService> {
    public final AppModule module;

    public PortfolioAppModule_ProvideAuthApiGuestServiceFactory(AppModule module) {
        this.module = module;
    }

    public static PortfolioAppModule_ProvideAuthApiGuestServiceFactory create(AppModule module) {
        return new PortfolioAppModule_ProvideAuthApiGuestServiceFactory(module);
    }

    @Override
    public AuthApiGuestService get() {
        // A null from the module stops injection with NullPointerException and this message.
        return Preconditions.checkNotNull(this.module.provideAuthApiGuestService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
