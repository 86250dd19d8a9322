/*
 * Builds each store of the help desk client, the Context-backed ones from the given Context and
 * Gson, one new object per call, and assembles them into a ZendeskStorageStore.
 * provideStorageStore registers the user stores with the SdkStorage before assembling, so clearing
 * that SdkStorage's user data reaches them.
 */
package com.zendesk.sdk.storage;

import android.content.Context;

import com.google.gson.Gson;

/** Makes the help desk client's stores; the user stores register with the SdkStorage. */
public class StorageModule {

    public ArticleVoteStorage provideArticleVoteStorage(Context context, Gson gson) {
        return new ZendeskArticleVoteStorage(context, gson);
    }

    public HelpCenterSessionCache provideHelpCenterSessionCache() {
        // A new empty cache on each call, so two calls share no session data.
        return new HelpCenterSessionCache() {
        };
    }

    public IdentityStorage provideIdentityStorage(Context context, Gson gson) {
        return new ZendeskIdentityStorage(context, gson);
    }

    public PushRegistrationResponseStorage providePushDeviceIdStorage(Context context, Gson gson) {
        return new ZendeskPushRegistrationResponseStorage(context, gson);
    }

    public RequestSessionCache provideRequestSessionCache() {
        // Not part of the StorageStore; ZendeskConfig.init() hands it straight to the request
        // provider.
        return new ZendeskRequestSessionCache();
    }

    public RequestStorage provideRequestStorage(Context context, Gson gson) {
        return new ZendeskRequestStorage(context, gson);
    }

    public SdkSettingsStorage provideSdkSettingsStorage(Context context, Gson gson) {
        return new ZendeskSdkSettingsStorage(context, gson);
    }

    public SdkStorage provideSdkStorage() {
        return new ZendeskSdkStorage();
    }

    public StorageStore provideStorageStore(SdkStorage sdkStorage, IdentityStorage identityStorage,
            RequestStorage requestStorage, SdkSettingsStorage sdkSettingsStorage,
            HelpCenterSessionCache helpCenterSessionCache,
            PushRegistrationResponseStorage pushRegistrationResponseStorage,
            ArticleVoteStorage articleVoteStorage) {
        // Only these four are registered, not the settings storage or session cache; each call
        // registers them again on the SdkStorage it is given.
        sdkStorage.registerUserStorage(identityStorage);
        sdkStorage.registerUserStorage(requestStorage);
        sdkStorage.registerUserStorage(pushRegistrationResponseStorage);
        sdkStorage.registerUserStorage(articleVoteStorage);
        return new ZendeskStorageStore(sdkStorage, identityStorage, requestStorage, sdkSettingsStorage,
                helpCenterSessionCache, pushRegistrationResponseStorage, articleVoteStorage);
    }
}
