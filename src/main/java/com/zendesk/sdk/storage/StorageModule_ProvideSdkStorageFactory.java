/*
 * Supplies SdkStorage to Dagger from StorageModule.provideSdkStorage, which takes no arguments;
 * get() null-checks the result, while the static proxy returns it as it is.
 */
package com.zendesk.sdk.storage;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageModule_ProvideSdkStorageFactory implements Factory<SdkStorage> {
    public final StorageModule module;

    public StorageModule_ProvideSdkStorageFactory(StorageModule module) {
        this.module = module;
    }

    @Override
    public SdkStorage get() {
        SdkStorage storage = module.provideSdkStorage();
        // A null from the module becomes a NullPointerException with this message.
        Preconditions.checkNotNull(storage, "Cannot return null from a non-@Nullable @Provides method");
        return storage;
    }

    public static Factory<SdkStorage> create(StorageModule module) {
        return new StorageModule_ProvideSdkStorageFactory(module);
    }

    /** Proxies {@link StorageModule#provideSdkStorage()}. */
    public static SdkStorage proxyProvideSdkStorage(StorageModule instance) {
        return instance.provideSdkStorage();
    }
}
