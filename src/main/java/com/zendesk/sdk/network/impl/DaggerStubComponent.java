/*
 * Builds the dependency graph from a StubModule and injects it into ZendeskConfig. The
 * provider-store and storage-store providers feed the config-helper provider. Each is wrapped in
 * DoubleCheck, so it yields a single instance per component. The Builder supplies the module and
 * creates a default one when none was set, and create() is the short form of builder().build().
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.storage.StorageStore;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerStubComponent implements StubComponent {
    public Provider<StorageStore> provideStubStorageStoreProvider;

    public Provider<ProviderStore> provideStubProviderStoreProvider;

    public Provider<ZendeskConfigHelper> injectStubZendeskConfigHelperProvider;

    public MembersInjector<ZendeskConfig> zendeskConfigMembersInjector;

    private DaggerStubComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static StubComponent create() {
        return builder().build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The two store providers must be set before the helper provider below, because that
        // provider captures them. Reordering these steps would pass nulls.
        this.provideStubProviderStoreProvider =
                DoubleCheck.provider(StubModule_ProvideStubProviderStoreFactory.create(builder.stubModule));

        this.provideStubStorageStoreProvider =
                DoubleCheck.provider(StubModule_ProvideStubStorageStoreFactory.create(builder.stubModule));

        this.injectStubZendeskConfigHelperProvider =
                DoubleCheck.provider(
                        StubModule_InjectStubZendeskConfigHelperFactory.create(
                                builder.stubModule,
                                provideStubProviderStoreProvider,
                                provideStubStorageStoreProvider));

        this.zendeskConfigMembersInjector =
                ZendeskConfig_MembersInjector.create(injectStubZendeskConfigHelperProvider);
    }

    @Override
    public ZendeskConfig inject(ZendeskConfig config) {
        // Sets the config's injected members from the helper provider, then returns the same
        // object so the call can be chained.
        zendeskConfigMembersInjector.injectMembers(config);
        return config;
    }

    public static final class Builder {
        public StubModule stubModule;

        private Builder() {}

        public StubComponent build() {
            // An unset module is replaced by a new StubModule, so initialize never receives null.
            if (stubModule == null) {
                this.stubModule = new StubModule();
            }
            return new DaggerStubComponent(this);
        }

        public Builder stubModule(StubModule stubModule) {
            // Passing null throws at once, rather than failing later inside initialize.
            Preconditions.checkNotNull(stubModule);
            this.stubModule = stubModule;
            return this;
        }
    }
}
