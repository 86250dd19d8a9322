package com.zendesk.sdk.storage;

/** Hands out each of the help desk client's stores. */
public interface StorageStore {
    HelpCenterSessionCache helpCenterSessionCache();

    IdentityStorage identityStorage();

    PushRegistrationResponseStorage pushStorage();

    RequestStorage requestStorage();

    SdkSettingsStorage sdkSettingsStorage();

    SdkStorage sdkStorage();

    ArticleVoteStorage voteStorage();
}
