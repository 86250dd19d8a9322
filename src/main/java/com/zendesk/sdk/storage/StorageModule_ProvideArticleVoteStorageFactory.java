/*
 * Supplies ArticleVoteStorage to Dagger by calling StorageModule.provideArticleVoteStorage with a
 * Context and a Gson taken from its providers. The providers are resolved again on every get(),
 * and the module's result is null-checked before it is returned. The static proxy calls the same
 * module method without that check.
 */
package com.zendesk.sdk.storage;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageModule_ProvideArticleVoteStorageFactory implements Factory<ArticleVoteStorage> {
    public final StorageModule module;

    public final Provider<Context> contextProvider;

    public final Provider<Gson> gsonProvider;

    public StorageModule_ProvideArticleVoteStorageFactory(StorageModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ArticleVoteStorage get() {
        // The Context is obtained before the Gson, and both providers are asked on every call;
        // this class keeps no storage instance between calls.
        ArticleVoteStorage storage = module.provideArticleVoteStorage(contextProvider.get(), gsonProvider.get());
        // If the module returns null, this throws a NullPointerException with this message instead
        // of passing the null to the caller.
        Preconditions.checkNotNull(storage, "Cannot return null from a non-@Nullable @Provides method");
        return storage;
    }

    public static Factory<ArticleVoteStorage> create(StorageModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new StorageModule_ProvideArticleVoteStorageFactory(module, contextProvider, gsonProvider);
    }

    /** Proxies {@link StorageModule#provideArticleVoteStorage(Context, Gson)}. */
    public static ArticleVoteStorage proxyProvideArticleVoteStorage(StorageModule instance, Context context, Gson gson) {
        return instance.provideArticleVoteStorage(context, gson);
    }
}
