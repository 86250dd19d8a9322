/*
 * Sets a ZendeskConfig's package-private zendeskConfigHelper field from a provider.
 */
package com.zendesk.sdk.network.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZendeskConfig_MembersInjector implements MembersInjector<ZendeskConfig> {
    private final Provider<ZendeskConfigHelper> zendeskConfigHelperProvider;

    public ZendeskConfig_MembersInjector(Provider<ZendeskConfigHelper> zendeskConfigHelperProvider) {
        this.zendeskConfigHelperProvider = zendeskConfigHelperProvider;
    }

    public static MembersInjector<ZendeskConfig> create(Provider<ZendeskConfigHelper> zendeskConfigHelperProvider) {
        return new ZendeskConfig_MembersInjector(zendeskConfigHelperProvider);
    }

    @Override
    public void injectMembers(ZendeskConfig instance) {
        // Overwrites any helper already set, including one built by init(), with the provider's
        // current value.
        instance.zendeskConfigHelper = zendeskConfigHelperProvider.get();
    }
}
