/*
 * Holds the eight parts of the help desk client as public final fields that callers read directly,
 * set once by the constructor and never changed. It checks nothing, so any field may be null: the
 * stand-by store has all eight null, and the one made by ZendeskConfig.init() has no help center
 * or upload provider.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.HelpCenterProvider;
import com.zendesk.sdk.network.NetworkInfoProvider;
import com.zendesk.sdk.network.PushRegistrationProvider;
import com.zendesk.sdk.network.RequestProvider;
import com.zendesk.sdk.network.SdkSettingsProvider;
import com.zendesk.sdk.network.SettingsHelper;
import com.zendesk.sdk.network.UploadProvider;
import com.zendesk.sdk.network.UserProvider;

/** Hands out each part of the help desk client. */
public class ProviderStore {
    public final UserProvider userProvider;
    public final HelpCenterProvider helpCenterProvider;
    public final PushRegistrationProvider pushRegistrationProvider;
    public final RequestProvider requestProvider;
    public final UploadProvider uploadProvider;
    public final SdkSettingsProvider sdkSettingsProvider;
    public final NetworkInfoProvider networkInfoProvider;
    public final SettingsHelper settingsHelper;

    /**
     * Arguments must come in this exact order; each has its own type, so a swap does not compile.
     */
    public ProviderStore(UserProvider userProvider, HelpCenterProvider helpCenterProvider,
            PushRegistrationProvider pushRegistrationProvider, RequestProvider requestProvider,
            UploadProvider uploadProvider, SdkSettingsProvider sdkSettingsProvider,
            NetworkInfoProvider networkInfoProvider, SettingsHelper settingsHelper) {
        this.userProvider = userProvider;
        this.helpCenterProvider = helpCenterProvider;
        this.pushRegistrationProvider = pushRegistrationProvider;
        this.requestProvider = requestProvider;
        this.uploadProvider = uploadProvider;
        this.sdkSettingsProvider = sdkSettingsProvider;
        this.networkInfoProvider = networkInfoProvider;
        this.settingsHelper = settingsHelper;
    }
}
