/*
 * Supplies ApiServiceV2 by handing an AuthenticationInterceptor and a TokenAuthenticator to
 * AppModule.provideApiServiceV2. Both are drawn from their providers at get time.
 */
package com.solrerio;

import com.portfolio.platform.data.source.remote.ApiServiceV2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PortfolioAppModule_ProvideApiServiceV2Factory implements Factory<ApiServiceV2> {
    public final AppModule module;
    public final Provider<AuthenticationInterceptor> interceptorProvider;
    public final Provider<TokenAuthenticator> authenticatorProvider;

    public PortfolioAppModule_ProvideApiServiceV2Factory(AppModule module, Provider<AuthenticationInterceptor> interceptorProvider, Provider<TokenAuthenticator> authenticatorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
        this.authenticatorProvider = authenticatorProvider;
    }

    /**
     * Equivalent to the constructor; the providers are stored, not resolved.
     */
    public static PortfolioAppModule_ProvideApiServiceV2Factory create(AppModule module, Provider<AuthenticationInterceptor> interceptorProvider, Provider<TokenAuthenticator> authenticatorProvider) {
        return new PortfolioAppModule_ProvideApiServiceV2Factory(module, interceptorProvider, authenticatorProvider);
    }

    @Override
    public ApiServiceV2 get() {
        // The interceptor is resolved before the authenticator. Whether either is a shared
        // instance depends on how its provider is bound, and a null service throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideApiServiceV2(interceptorProvider.get(), authenticatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
