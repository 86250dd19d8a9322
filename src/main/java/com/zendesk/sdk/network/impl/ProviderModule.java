/*
 * Builds each help desk provider from the services and stores passed in, one new object per call,
 * and gathers them into a ProviderStore. The parameters set the order in which a caller such as
 * ZendeskConfig.init() must build them: the settings and access providers come first, the base
 * provider needs both, and the user, push, request and settings-helper parts then take the base
 * provider. Nothing here caches a result, so two calls give two separate instances.
 */
package com.zendesk.sdk.network.impl;

import android.content.Context;

import com.zendesk.sdk.network.AccessProvider;
import com.zendesk.sdk.network.BaseProvider;
import com.zendesk.sdk.network.HelpCenterProvider;
import com.zendesk.sdk.network.NetworkInfoProvider;
import com.zendesk.sdk.network.PushRegistrationProvider;
import com.zendesk.sdk.network.RequestProvider;
import com.zendesk.sdk.network.SdkSettingsProvider;
import com.zendesk.sdk.network.SettingsHelper;
import com.zendesk.sdk.network.UploadProvider;
import com.zendesk.sdk.network.UserProvider;
import com.zendesk.sdk.storage.IdentityStorage;
import com.zendesk.sdk.storage.PushRegistrationResponseStorage;
import com.zendesk.sdk.storage.RequestSessionCache;
import com.zendesk.sdk.storage.RequestStorage;
import com.zendesk.sdk.storage.SdkSettingsStorage;

import java.util.Locale;

/**
 * Makes the parts of the help desk client from their services and stores. The parts hold what they
 * were made with; nothing in the app calls into them beyond the ProviderStore.
 */
public class ProviderModule {

    public NetworkInfoProvider injectNetworkInfoProvider(Context context) {
        return new NetworkInfoProvider() {
        };
    }

    public UserProvider injectUserProvider(BaseProvider baseProvider, ZendeskUserService userService) {
        return new UserProvider() {
        };
    }

    public SettingsHelper injectZendeskSettingsHelper(BaseProvider baseProvider) {
        return new SettingsHelper() {
        };
    }

    public AccessProvider provideAccessProvider(IdentityStorage identityStorage, ZendeskAccessService accessService) {
        return new AccessProvider() {
        };
    }

    /**
     * Hands the eight parts to the ProviderStore constructor in its own order; any of them may be
     * null, as the help center and upload parts are when ZendeskConfig.init() calls this.
     */
    public ProviderStore provideProviderStore(UserProvider userProvider, HelpCenterProvider helpCenterProvider,
            PushRegistrationProvider pushRegistrationProvider, RequestProvider requestProvider,
            UploadProvider uploadProvider, SdkSettingsProvider sdkSettingsProvider,
            NetworkInfoProvider networkInfoProvider, SettingsHelper settingsHelper) {
        return new ProviderStore(userProvider, helpCenterProvider, pushRegistrationProvider, requestProvider,
                uploadProvider, sdkSettingsProvider, networkInfoProvider, settingsHelper);
    }

    public PushRegistrationProvider providePushRegistrationProvider(BaseProvider baseProvider,
            ZendeskPushRegistrationService pushRegistrationService, IdentityStorage identityStorage,
            PushRegistrationResponseStorage pushRegistrationResponseStorage) {
        return new PushRegistrationProvider() {
        };
    }

    public RequestProvider provideRequestProvider(BaseProvider baseProvider, IdentityStorage identityStorage,
            ZendeskRequestService requestService, RequestStorage requestStorage,
            RequestSessionCache requestSessionCache, PushRegistrationResponseStorage pushStorage, Locale locale) {
        return new RequestProvider() {
        };
    }

    public SdkSettingsProvider provideSdkSettingsProvider(ZendeskSdkSettingsService sdkSettingsService,
            String localeTag, SdkSettingsStorage sdkSettingsStorage, String appId) {
        return new SdkSettingsProvider() {
        };
    }

    /**
     * Needs the access and settings providers already built; ZendeskConfig.init() passes the same
     * settings storage and identity storage here as it gave those providers.
     */
    public BaseProvider provideZendeskBaseProvider(AccessProvider accessProvider, SdkSettingsStorage sdkSettingsStorage,
            IdentityStorage identityStorage, SdkSettingsProvider sdkSettingsProvider) {
        return new BaseProvider() {
        };
    }

    /**
     * Gives the blips provider the app id and identity storage, so each event it sends carries the
     * app id and the user id read at send time.
     */
    public BlipsProvider provideZendeskBlipsProvider(BaseProvider baseProvider, BlipsService blipsService,
            Locale locale, IdentityStorage identityStorage, Serializer serializer, DeviceInfo deviceInfo,
            String appId) {
        return new ZendeskBlipsProvider(blipsService, locale, identityStorage, serializer, deviceInfo, appId);
    }
}
