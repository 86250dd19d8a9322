/*
 * Supplies the stand-by ProviderStore from the StubModule.
 */
package com.zendesk.sdk.network.impl;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StubModule_ProvideStubProviderStoreFactory implements Factory<ProviderStore> {
    private final StubModule module;

    public StubModule_ProvideStubProviderStoreFactory(StubModule module) {
        this.module = module;
    }

    @Override
    public ProviderStore get() {
        // Each call makes a new ProviderStore with all eight parts null; a null from the module
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideStubProviderStore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProviderStore> create(StubModule module) {
        return new StubModule_ProvideStubProviderStoreFactory(module);
    }
}
