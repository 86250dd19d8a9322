/*
 * Supplies RequestSessionCache to Dagger from StorageModule.provideRequestSessionCache, with no
 * further dependencies, and null-checks the result on each get().
 */
package com.zendesk.sdk.storage;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_ProvideRequestSessionCacheFactory implements Factory<RequestSessionCache> {
    public final StorageModule module;

    public StorageModule_ProvideRequestSessionCacheFactory(StorageModule module) {
        this.module = module;
    }

    @Override
    public RequestSessionCache get() {
        // Each get() calls the module again; whether that returns a shared cache depends on the
        // module.
        RequestSessionCache cache = module.provideRequestSessionCache();
        Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable @Provides method");
        return cache;
    }

    public static Factory<RequestSessionCache> create(StorageModule module) {
        return new StorageModule_ProvideRequestSessionCacheFactory(module);
    }

    /** Proxies {@link StorageModule#provideRequestSessionCache()}. */
    public static RequestSessionCache proxyProvideRequestSessionCache(StorageModule instance) {
        // Returns the module's result unchecked, so a null passes through here.
        return instance.provideRequestSessionCache();
    }
}
