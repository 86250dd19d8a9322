/*
 * Supplies RequestStorage to Dagger. get() takes a Context and then a Gson from its providers,
 * hands both to StorageModule.provideRequestStorage and rejects a null result.
 */
package com.zendesk.sdk.storage;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageModule_ProvideRequestStorageFactory implements Factory<RequestStorage> {
    public final StorageModule module;

    public final Provider<Context> contextProvider;

    public final Provider<Gson> gsonProvider;

    public StorageModule_ProvideRequestStorageFactory(StorageModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public RequestStorage get() {
        // If either provider throws, the module method is not called, and a fresh call is made to
        // both providers on every get().
        RequestStorage storage = module.provideRequestStorage(contextProvider.get(), gsonProvider.get());
        // A null result throws a NullPointerException with this message instead of being returned.
        Preconditions.checkNotNull(storage, "Cannot return null from a non-@Nullable @Provides method");
        return storage;
    }

    public static Factory<RequestStorage> create(StorageModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new StorageModule_ProvideRequestStorageFactory(module, contextProvider, gsonProvider);
    }

    /** Proxies {@link StorageModule#provideRequestStorage(Context, Gson)}. */
    public static RequestStorage proxyProvideRequestStorage(StorageModule instance, Context context, Gson gson) {
        // Bypasses the null check in get().
        return instance.provideRequestStorage(context, gson);
    }
}
