/*
 * Holds the seven storage providers handed to its constructor and returns them unchanged from the
 * StorageStore accessors, so the caller alone chooses the implementations. No argument is checked,
 * so a null passed in comes back null from the matching accessor.
 */
package com.zendesk.sdk.storage;

/**
 * Zendesk implementation of the storage store allowing for injection of the required storage providers.
 */
public class ZendeskStorageStore implements StorageStore {
    public final SdkStorage sdkStorage;
    public final IdentityStorage identityStorage;
    public final RequestStorage requestStorage;
    public final SdkSettingsStorage sdkSettingsStorage;
    public final HelpCenterSessionCache helpCenterSessionCache;
    public final PushRegistrationResponseStorage pushRegistrationResponseStorage;
	public final ArticleVoteStorage articleVoteStorage;



    /**
     * Each argument is kept as is in a final field; the instance never replaces or creates a
     * provider.
     */
    public ZendeskStorageStore(SdkStorage sdkStorage,
                IdentityStorage identityStorage,
                RequestStorage requestStorage,
				SdkSettingsStorage sdkSettingsStorage, HelpCenterSessionCache helpCenterSessionCache, PushRegistrationResponseStorage pushRegistrationResponseStorage, ArticleVoteStorage articleVoteStorage) {
        this.sdkStorage = sdkStorage;
        this.identityStorage = identityStorage;
        this.requestStorage = requestStorage;
        this.sdkSettingsStorage = sdkSettingsStorage;
        this.helpCenterSessionCache = helpCenterSessionCache;
        this.pushRegistrationResponseStorage = pushRegistrationResponseStorage;
		this.articleVoteStorage = articleVoteStorage;
    }

    @Override
    public HelpCenterSessionCache helpCenterSessionCache() {
        return helpCenterSessionCache;
    }

    @Override
    public IdentityStorage identityStorage() {
        return identityStorage;
    }

    /**
     * Accessor names differ from the fields here: pushStorage returns the push registration
     * response storage, and voteStorage returns the article vote storage.
     */
    @Override
    public PushRegistrationResponseStorage pushStorage() {
        return pushRegistrationResponseStorage;
    }

    @Override
    public RequestStorage requestStorage() {
        return requestStorage;
    }

    @Override
    public SdkSettingsStorage sdkSettingsStorage() {
        return sdkSettingsStorage;
    }

    @Override
    public SdkStorage sdkStorage() {
        return sdkStorage;
    }

	@Override
	public ArticleVoteStorage voteStorage() {
		return articleVoteStorage;
	}
}
