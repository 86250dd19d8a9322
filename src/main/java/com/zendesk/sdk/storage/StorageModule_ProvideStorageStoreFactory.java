/*
 * Builds a StorageStore for Dagger from seven storage and cache dependencies, each held as a
 * provider. On each get(), every provider is resolved in a fixed order, and the instances are
 * passed to StorageModule.provideStorageStore, whose result is null-checked. create() and the
 * proxy repeat the constructor's and the module method's parameter order, so a new dependency must
 * be added in the same position in each of them.
 */
package com.zendesk.sdk.storage;


import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageModule_ProvideStorageStoreFactory implements Factory<StorageStore> {
    public final StorageModule module;

    public final Provider<SdkStorage> sdkStorageProvider;

    public final Provider<IdentityStorage> identityStorageProvider;

    public final Provider<RequestStorage> requestStorageProvider;

    public final Provider<SdkSettingsStorage> sdkSettingsStorageProvider;

    public final Provider<HelpCenterSessionCache> helpCenterSessionCacheProvider;

    public final Provider<PushRegistrationResponseStorage> pushRegistrationResponseStorageProvider;

    public final Provider<ArticleVoteStorage> articleVoteStorageProvider;

    /**
     * Each provider is stored as it is given; none is resolved until get() runs, so building the
     * factory creates no storage.
     */
    public StorageModule_ProvideStorageStoreFactory(StorageModule module, Provider<SdkStorage> sdkStorageProvider, Provider<IdentityStorage> identityStorageProvider, Provider<RequestStorage> requestStorageProvider, Provider<SdkSettingsStorage> sdkSettingsStorageProvider, Provider<HelpCenterSessionCache> helpCenterSessionCacheProvider, Provider<PushRegistrationResponseStorage> pushRegistrationResponseStorageProvider, Provider<ArticleVoteStorage> articleVoteStorageProvider) {
        this.module = module;
        this.sdkStorageProvider = sdkStorageProvider;
        this.identityStorageProvider = identityStorageProvider;
        this.requestStorageProvider = requestStorageProvider;
        this.sdkSettingsStorageProvider = sdkSettingsStorageProvider;
        this.helpCenterSessionCacheProvider = helpCenterSessionCacheProvider;
        this.pushRegistrationResponseStorageProvider = pushRegistrationResponseStorageProvider;
        this.articleVoteStorageProvider = articleVoteStorageProvider;
    }

    @Override
    public StorageStore get() {
        // The providers are resolved left to right: SdkStorage, identity, request, SDK settings,
        // help center session cache, push registration response, then article vote. If one throws,
        // the later providers and the module method are not reached.
        StorageStore store = module.provideStorageStore(sdkStorageProvider.get(), identityStorageProvider.get(), requestStorageProvider.get(), sdkSettingsStorageProvider.get(), helpCenterSessionCacheProvider.get(), pushRegistrationResponseStorageProvider.get(), articleVoteStorageProvider.get());
        // A null store throws a NullPointerException with this message instead of being returned.
        Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }

    /**
     * This static entry point only passes its eight arguments on to the constructor.
     */
    public static Factory<StorageStore> create(StorageModule module, Provider<SdkStorage> sdkStorageProvider, Provider<IdentityStorage> identityStorageProvider, Provider<RequestStorage> requestStorageProvider, Provider<SdkSettingsStorage> sdkSettingsStorageProvider, Provider<HelpCenterSessionCache> helpCenterSessionCacheProvider, Provider<PushRegistrationResponseStorage> pushRegistrationResponseStorageProvider, Provider<ArticleVoteStorage> articleVoteStorageProvider) {
        return new StorageModule_ProvideStorageStoreFactory(module, sdkStorageProvider, identityStorageProvider, requestStorageProvider, sdkSettingsStorageProvider, helpCenterSessionCacheProvider, pushRegistrationResponseStorageProvider, articleVoteStorageProvider);
    }

    /** Proxies {@link StorageModule#provideStorageStore(SdkStorage, IdentityStorage, RequestStorage, SdkSettingsStorage, HelpCenterSessionCache, PushRegistrationResponseStorage, ArticleVoteStorage)}. */
    public static StorageStore proxyProvideStorageStore(StorageModule instance, SdkStorage sdkStorage, IdentityStorage identityStorage, RequestStorage requestStorage, SdkSettingsStorage sdkSettingsStorage, HelpCenterSessionCache helpCenterSessionCache, PushRegistrationResponseStorage pushRegistrationResponseStorage, ArticleVoteStorage articleVoteStorage) {
        // Takes instances that are already built rather than providers, and returns the module's
        // result without the null check that get() applies.
        return instance.provideStorageStore(sdkStorage, identityStorage, requestStorage, sdkSettingsStorage, helpCenterSessionCache, pushRegistrationResponseStorage, articleVoteStorage);
    }
}
