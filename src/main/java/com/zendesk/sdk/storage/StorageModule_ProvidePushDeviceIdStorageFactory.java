/*
 * Supplies PushRegistrationResponseStorage to Dagger through
 * StorageModule.providePushDeviceIdStorage, passing it the Context and Gson from the two providers
 * on every get(). The module's result must not be null; get() enforces this and the static proxy
 * does not.
 */
package com.zendesk.sdk.storage;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageModule_ProvidePushDeviceIdStorageFactory implements Factory<PushRegistrationResponseStorage> {
    public final StorageModule module;

    public final Provider<Context> contextProvider;

    public final Provider<Gson> gsonProvider;

    /**
     * The three references are final and set only here, so a factory instance always targets the
     * same module and providers.
     */
    public StorageModule_ProvidePushDeviceIdStorageFactory(StorageModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public PushRegistrationResponseStorage get() {
        PushRegistrationResponseStorage storage = module.providePushDeviceIdStorage(contextProvider.get(), gsonProvider.get());
        // If the storage is null, this throws a NullPointerException with this message.
        Preconditions.checkNotNull(storage, "Cannot return null from a non-@Nullable @Provides method");
        return storage;
    }

    public static Factory<PushRegistrationResponseStorage> create(StorageModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new StorageModule_ProvidePushDeviceIdStorageFactory(module, contextProvider, gsonProvider);
    }

    /** Proxies {@link StorageModule#providePushDeviceIdStorage(Context, Gson)}. */
    public static PushRegistrationResponseStorage proxyProvidePushDeviceIdStorage(StorageModule instance, Context context, Gson gson) {
        return instance.providePushDeviceIdStorage(context, gson);
    }
}
