/*
 * Supplies HelpCenterSessionCache to Dagger by calling StorageModule.provideHelpCenterSessionCache
 * on each get() and rejecting a null result; it has no other dependencies.
 */
package com.zendesk.sdk.storage;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_ProvideHelpCenterSessionCacheFactory implements Factory<HelpCenterSessionCache> {
    public final StorageModule module;

    public StorageModule_ProvideHelpCenterSessionCacheFactory(StorageModule module) {
        this.module = module;
    }

    @Override
    public HelpCenterSessionCache get() {
        HelpCenterSessionCache cache = module.provideHelpCenterSessionCache();
        // Throws a NullPointerException with this message when the module returns null.
        Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable @Provides method");
        return cache;
    }

    public static Factory<HelpCenterSessionCache> create(StorageModule module) {
        return new StorageModule_ProvideHelpCenterSessionCacheFactory(module);
    }

    /** Proxies {@link StorageModule#provideHelpCenterSessionCache()}. */
    public static HelpCenterSessionCache proxyProvideHelpCenterSessionCache(StorageModule instance) {
        // Unlike get(), this path returns the module's result without a null check.
        return instance.provideHelpCenterSessionCache();
    }
}
