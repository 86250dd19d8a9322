/*
 * Dagger factory that builds an AuthApiUserService by passing an AuthenticationInterceptor and a
 * TokenAuthenticator, each drawn from its own provider, to AppModule.provideAuthApiUserService.
 * get runs through proxyProvideAuthApiUserService, which resolves both providers, and then through
 * provideAuthApiUserService, which rejects a null result. Each get call fetches both dependencies
 * again and asks the module again, and nothing is cached here.
 */
package com.solrerio;

import com.portfolio.platform.data.source.remote.AuthApiUserService;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthApiUserServiceFactory implements Factory<AuthApiUserService> {
    public final AppModule module;
    public final Provider<AuthenticationInterceptor> apiProvider;
    public final Provider<TokenAuthenticator> tokenProvider;

    public AuthApiUserServiceFactory(AppModule appModule, Provider<AuthenticationInterceptor> apiProvider, Provider<TokenAuthenticator> tokenProvider) {
        this.module = appModule;
        this.apiProvider = apiProvider;
        this.tokenProvider = tokenProvider;
    }

    public static AuthApiUserServiceFactory create(AppModule appModule, Provider<AuthenticationInterceptor> apiProvider, Provider<TokenAuthenticator> tokenProvider) {
        return new AuthApiUserServiceFactory(appModule, apiProvider, tokenProvider);
    }

    public static AuthApiUserService provideAuthApiUserService(AppModule appModule, AuthenticationInterceptor authenticationInterceptor, TokenAuthenticator tokenAuthenticator) {
        AuthApiUserService provideAuthApiUserService = appModule.provideAuthApiUserService(authenticationInterceptor, tokenAuthenticator);
        // If the module returns null, this throws a NullPointerException with this message,
        // because the @Provides method is not marked nullable.
        Preconditions.checkNotNull(provideAuthApiUserService, "Cannot return null from a non-@Nullable @Provides method");
        return provideAuthApiUserService;
    }

    public static AuthApiUserService proxyProvideAuthApiUserService(AppModule appModule, Provider<AuthenticationInterceptor> apiProvider, Provider<TokenAuthenticator> tokenProvider) {
        // Both providers are resolved at call time, so whether instances are shared depends on
        // their own scoping.
        return provideAuthApiUserService(appModule, apiProvider.get(), tokenProvider.get());
    }

    @Override // javax.inject.Provider
    public AuthApiUserService get() {
        return proxyProvideAuthApiUserService(this.module, this.apiProvider, this.tokenProvider);
    }
}
