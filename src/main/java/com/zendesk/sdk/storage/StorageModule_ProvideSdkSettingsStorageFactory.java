/*
 * Supplies SdkSettingsStorage to Dagger by calling StorageModule.provideSdkSettingsStorage with
 * the Context and Gson taken from its providers on each get(), then null-checking the result.
 */
package com.zendesk.sdk.storage;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageModule_ProvideSdkSettingsStorageFactory implements Factory<SdkSettingsStorage> {
    public final StorageModule module;

    public final Provider<Context> contextProvider;

    public final Provider<Gson> gsonProvider;

    /**
     * The fields are final and set once here; create() is a static shortcut to this constructor.
     */
    public StorageModule_ProvideSdkSettingsStorageFactory(StorageModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public SdkSettingsStorage get() {
        // The providers are asked on every call, so this factory holds no storage instance of its
        // own.
        SdkSettingsStorage storage = module.provideSdkSettingsStorage(contextProvider.get(), gsonProvider.get());
        // Throws a NullPointerException with this message if the module returned null.
        Preconditions.checkNotNull(storage, "Cannot return null from a non-@Nullable @Provides method");
        return storage;
    }

    public static Factory<SdkSettingsStorage> create(StorageModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new StorageModule_ProvideSdkSettingsStorageFactory(module, contextProvider, gsonProvider);
    }

    /** Proxies {@link StorageModule#provideSdkSettingsStorage(Context, Gson)}. */
    public static SdkSettingsStorage proxyProvideSdkSettingsStorage(StorageModule instance, Context context, Gson gson) {
        return instance.provideSdkSettingsStorage(context, gson);
    }
}
