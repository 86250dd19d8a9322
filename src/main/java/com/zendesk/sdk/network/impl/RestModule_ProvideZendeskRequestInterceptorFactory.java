/*
 * Supplies a ZendeskRequestInterceptor to Dagger by reading three strings (an OAuth token, a
 * user-agent header and a locale tag) from their providers and passing them to
 * RestModule.provideZendeskRequestInterceptor. get() reads all three providers again on every call
 * and builds through the module each time. create() wraps the module and providers in a factory.
 * The static proxy method calls the module directly with plain strings and skips the null check.
 */
package com.zendesk.sdk.network.impl;


import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RestModule_ProvideZendeskRequestInterceptorFactory
        implements Factory<ZendeskRequestInterceptor> {
    public final RestModule module;

    /**
     * Read inside get() rather than in the constructor, so the module receives whatever this
     * provider returns at the moment of injection.
     */
    public final Provider<String> oauthTokenProvider;

    public final Provider<String> userAgentHeaderProvider;

    public final Provider<String> localeTagProvider;

    public RestModule_ProvideZendeskRequestInterceptorFactory(
            RestModule module,
            Provider<String> oauthTokenProvider,
            Provider<String> userAgentHeaderProvider,
            Provider<String> localeTagProvider) {
        this.module = module;
        this.oauthTokenProvider = oauthTokenProvider;
        this.userAgentHeaderProvider = userAgentHeaderProvider;
        this.localeTagProvider = localeTagProvider;
    }

    @Override
    public ZendeskRequestInterceptor get() {
        // The providers are read in argument order: token, then user agent, then locale.
        ZendeskRequestInterceptor interceptor = module.provideZendeskRequestInterceptor(
                oauthTokenProvider.get(), userAgentHeaderProvider.get(), localeTagProvider.get());
        // If the module returns null, this throws a NullPointerException with the given message
        // instead of letting null reach the injection site.
        Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
        return interceptor;
    }

    public static Factory<ZendeskRequestInterceptor> create(
            RestModule module,
            Provider<String> oauthTokenProvider,
            Provider<String> userAgentHeaderProvider,
            Provider<String> localeTagProvider) {
        return new RestModule_ProvideZendeskRequestInterceptorFactory(
                module, oauthTokenProvider, userAgentHeaderProvider, localeTagProvider);
    }

    public static ZendeskRequestInterceptor proxyProvideZendeskRequestInterceptor(
            RestModule module, String oauthToken, String userAgentHeader, String localeTag) {
        return module.provideZendeskRequestInterceptor(oauthToken, userAgentHeader, localeTag);
    }
}
