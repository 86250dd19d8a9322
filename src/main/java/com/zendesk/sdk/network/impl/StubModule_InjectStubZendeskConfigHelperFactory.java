/*
 * Supplies a ZendeskConfigHelper from the StubModule, taking the ProviderStore and StorageStore
 * from their providers at each get().
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.storage.StorageStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StubModule_InjectStubZendeskConfigHelperFactory implements Factory<ZendeskConfigHelper> {
    private final StubModule module;
    private final Provider<ProviderStore> providerStoreProvider;
    private final Provider<StorageStore> storageStoreProvider;

    public StubModule_InjectStubZendeskConfigHelperFactory(StubModule module,
            Provider<ProviderStore> providerStoreProvider, Provider<StorageStore> storageStoreProvider) {
        this.module = module;
        this.providerStoreProvider = providerStoreProvider;
        this.storageStoreProvider = storageStoreProvider;
    }

    @Override
    public ZendeskConfigHelper get() {
        // Asks both providers on every call, so each result joins whatever stores they hand out
        // then; a null from the module method ends in a NullPointerException with this message
        // instead of a null result.
        return Preconditions.checkNotNull(
                module.injectStubZendeskConfigHelper(providerStoreProvider.get(), storageStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as the constructor, typed as the Factory interface.
     */
    public static Factory<ZendeskConfigHelper> create(StubModule module,
            Provider<ProviderStore> providerStoreProvider, Provider<StorageStore> storageStoreProvider) {
        return new StubModule_InjectStubZendeskConfigHelperFactory(module, providerStoreProvider, storageStoreProvider);
    }
}
