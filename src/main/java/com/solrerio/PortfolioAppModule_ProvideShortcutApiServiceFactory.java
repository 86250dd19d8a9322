/*
 * Supplies ShortcutApiService by passing an AuthenticationInterceptor and a TokenAuthenticator,
 * fetched from their providers during get, to AppModule.provideShortcutApiService.
 */
package com.solrerio;

import com.portfolio.platform.data.source.remote.ShortcutApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioAppModule_ProvideShortcutApiServiceFactory implements Factory<ShortcutApiService> {
    public final AppModule module;
    public final Provider<AuthenticationInterceptor> interceptorProvider;
    public final Provider<TokenAuthenticator> authenticatorProvider;

    public PortfolioAppModule_ProvideShortcutApiServiceFactory(AppModule module, Provider<AuthenticationInterceptor> interceptorProvider, Provider<TokenAuthenticator> authenticatorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
        this.authenticatorProvider = authenticatorProvider;
    }

    /**
     * Mirrors the constructor; the providers stay unresolved until get.
     */
    public static PortfolioAppModule_ProvideShortcutApiServiceFactory create(AppModule module, Provider<AuthenticationInterceptor> interceptorProvider, Provider<TokenAuthenticator> authenticatorProvider) {
        return new PortfolioAppModule_ProvideShortcutApiServiceFactory(module, interceptorProvider, authenticatorProvider);
    }

    @Override
    public ShortcutApiService get() {
        // The interceptor provider runs before the authenticator provider. Each get resolves both
        // again, and a null service from the module throws NullPointerException with the message
        // here.
        return Preconditions.checkNotNull(this.module.provideShortcutApiService(interceptorProvider.get(), authenticatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
