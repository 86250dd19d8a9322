package com.zendesk.sdk.storage;

/** What the help center remembers for one session of the app. */
public interface HelpCenterSessionCache {
}
