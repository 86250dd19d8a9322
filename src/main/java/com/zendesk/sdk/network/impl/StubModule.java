/*
 * Makes the stand-by ProviderStore and StorageStore and joins them in a ZendeskConfigHelper, which
 * a ZendeskConfig uses until init() replaces it. Each call builds new objects, so nothing is
 * shared between two stand-by stores.
 */
package com.zendesk.sdk.network.impl;

import com.google.gson.Gson;
import com.zendesk.sdk.model.settings.SafeMobileSettings;
import com.zendesk.sdk.storage.HelpCenterSessionCache;
import com.zendesk.sdk.storage.SdkSettingsStorage;
import com.zendesk.sdk.storage.StorageStore;
import com.zendesk.sdk.storage.ZendeskArticleVoteStorage;
import com.zendesk.sdk.storage.ZendeskIdentityStorage;
import com.zendesk.sdk.storage.ZendeskPushRegistrationResponseStorage;
import com.zendesk.sdk.storage.ZendeskRequestStorage;
import com.zendesk.sdk.storage.ZendeskSdkStorage;
import com.zendesk.sdk.storage.ZendeskStorageStore;

import java.util.concurrent.TimeUnit;

/**
 * The stand-by parts that a ZendeskConfig has before init(): stores without a Context keep
 * nothing, and no provider is there to reach the help desk.
 */
public class StubModule {

    public ProviderStore provideStubProviderStore() {
        // All eight providers are null, so code that reaches a provider through this store before
        // init() gets null.
        return new ProviderStore(null, null, null, null, null, null, null, null);
    }

    public StorageStore provideStubStorageStore() {
        Gson gson = new Gson();
        // Stores nothing: reads give null or false, so callers always see no stored settings and
        // never up-to-date ones.
        SdkSettingsStorage settingsStorage = new SdkSettingsStorage() {
            @Override
            public void deleteStoredSettings() {
            }

            @Override
            public void setStoredSettings(SafeMobileSettings safeMobileSettings) {
            }

            @Override
            public SafeMobileSettings getStoredSettings() {
                return null;
            }

            @Override
            public boolean hasStoredSdkSettings() {
                return false;
            }

            @Override
            public boolean areSettingsUpToDate(long cacheDuration, TimeUnit cacheDurationUnit) {
                return false;
            }
        };
        // Unlike StorageModule.provideStorageStore, the user stores are not registered with this
        // SdkStorage, and each Context-backed store gets a null Context.
        return new ZendeskStorageStore(new ZendeskSdkStorage(), new ZendeskIdentityStorage(null, gson),
                new ZendeskRequestStorage(null, gson), settingsStorage, new HelpCenterSessionCache() {
                }, new ZendeskPushRegistrationResponseStorage(null, gson), new ZendeskArticleVoteStorage(null, gson));
    }

    public ZendeskConfigHelper injectStubZendeskConfigHelper(ProviderStore providerStore, StorageStore storageStore) {
        return new ZendeskConfigHelper(providerStore, storageStore);
    }
}
