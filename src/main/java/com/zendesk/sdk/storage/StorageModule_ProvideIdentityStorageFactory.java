/*
 * Supplies IdentityStorage to Dagger. Each get() takes a Context and a Gson from the two
 * providers, passes them to StorageModule.provideIdentityStorage and null-checks the result. The
 * static create method only wraps the constructor, and the proxy calls the module directly.
 */
package com.zendesk.sdk.storage;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageModule_ProvideIdentityStorageFactory implements Factory<IdentityStorage> {
    public final StorageModule module;

    public final Provider<Context> contextProvider;

    public final Provider<Gson> gsonProvider;

    public StorageModule_ProvideIdentityStorageFactory(StorageModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public IdentityStorage get() {
        // No instance is kept here; each call goes back to the providers and the module.
        IdentityStorage storage = module.provideIdentityStorage(contextProvider.get(), gsonProvider.get());
        Preconditions.checkNotNull(storage, "Cannot return null from a non-@Nullable @Provides method");
        return storage;
    }

    public static Factory<IdentityStorage> create(StorageModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new StorageModule_ProvideIdentityStorageFactory(module, contextProvider, gsonProvider);
    }

    /** Proxies {@link StorageModule#provideIdentityStorage(Context, Gson)}. */
    public static IdentityStorage proxyProvideIdentityStorage(StorageModule instance, Context context, Gson gson) {
        // Skips the null check that get() applies.
        return instance.provideIdentityStorage(context, gson);
    }
}
