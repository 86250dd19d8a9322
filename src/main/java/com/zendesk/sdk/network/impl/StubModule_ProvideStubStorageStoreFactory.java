/*
 * Supplies the stand-by StorageStore from the StubModule.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.storage.StorageStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StubModule_ProvideStubStorageStoreFactory implements Factory<StorageStore> {
    private final StubModule module;

    public StubModule_ProvideStubStorageStoreFactory(StubModule module) {
        this.module = module;
    }

    @Override
    public StorageStore get() {
        // Each call builds a new StorageStore with new stand-by stores, so two calls share no
        // data; a null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideStubStorageStore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<StorageStore> create(StubModule module) {
        return new StubModule_ProvideStubStorageStoreFactory(module);
    }
}
