/*
 * Supplies AuthApiUserService by resolving an AuthenticationInterceptor and a TokenAuthenticator
 * on each get and passing them to AppModule.provideAuthApiUserService. The ApiServiceV2 and
 * shortcut factories take the same pair.
 */
package com.solrerio;

import com.portfolio.platform.data.source.remote.AuthApiUserService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioAppModule_ProvideAuthApiUserServiceFactory implements Factory<AuthApiUserService> {
    public final AppModule module;
    public final Provider<AuthenticationInterceptor> interceptorProvider;
    public final Provider<TokenAuthenticator> authenticatorProvider;

    public PortfolioAppModule_ProvideAuthApiUserServiceFactory(AppModule module, Provider<AuthenticationInterceptor> interceptorProvider, Provider<TokenAuthenticator> authenticatorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
        this.authenticatorProvider = authenticatorProvider;
    }

    /**
     * Only wraps the constructor; nothing is resolved until get.
     */
    public static PortfolioAppModule_ProvideAuthApiUserServiceFactory create(AppModule module, Provider<AuthenticationInterceptor> interceptorProvider, Provider<TokenAuthenticator> authenticatorProvider) {
        return new PortfolioAppModule_ProvideAuthApiUserServiceFactory(module, interceptorProvider, authenticatorProvider);
    }

    @Override
    public AuthApiUserService get() {
        // Resolution order is interceptor, then authenticator. A provider failure propagates out
        // of get, and a null service becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideAuthApiUserService(interceptorProvider.get(), authenticatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
