package com.zendesk.sdk.network;

/** One part of the help desk client, made by ProviderModule and handed out by the ProviderStore. */
public interface HelpCenterProvider {
}
