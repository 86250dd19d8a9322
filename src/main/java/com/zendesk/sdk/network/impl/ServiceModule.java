/*
 * Creates the network services in two layers. The Retrofit methods ask Retrofit.create for an
 * implementation of an endpoint interface. The wrapper methods take one of those interfaces and
 * construct its matching Zendesk*Service class around it. The layers chain, so ZendeskUserService
 * is built from the kind of UserService that provideUserService returns. The module holds no
 * fields, so any sharing or caching of the returned objects is left to its callers.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.AccessService;
import com.zendesk.sdk.network.HelpCenterService;
import com.zendesk.sdk.network.PushRegistrationService;
import com.zendesk.sdk.network.RequestService;
import com.zendesk.sdk.network.SdkSettingsService;
import com.zendesk.sdk.network.UploadService;
import com.zendesk.sdk.network.UserService;

import retrofit2.Retrofit;

public class ServiceModule {

    /**
     * Retrofit.create returns a proxy that turns the interface's annotated methods into HTTP calls
     * using this Retrofit's base URL and converters. A null retrofit throws NullPointerException
     * here.
     */
    public AccessService provideAccessService(Retrofit retrofit) {
        return retrofit.create(AccessService.class);
    }

    public BlipsService provideBlipsService(Retrofit retrofit) {
        return retrofit.create(BlipsService.class);
    }

    public HelpCenterService provideHelpCenterService(Retrofit retrofit) {
        return retrofit.create(HelpCenterService.class);
    }

    public PushRegistrationService providePushRegistrationService(Retrofit retrofit) {
        return retrofit.create(PushRegistrationService.class);
    }

    public RequestService provideRequestService(Retrofit retrofit) {
        return retrofit.create(RequestService.class);
    }

    public SdkSettingsService provideSdkSettingsService(Retrofit retrofit) {
        return retrofit.create(SdkSettingsService.class);
    }

    public UploadService provideUploadService(Retrofit retrofit) {
        return retrofit.create(UploadService.class);
    }

    public UserService provideUserService(Retrofit retrofit) {
        return retrofit.create(UserService.class);
    }

    /**
     * Builds no endpoint itself and wraps exactly the AccessService instance it is handed, so the
     * wrapper's behaviour depends on how that instance was configured.
     */
    public ZendeskAccessService provideZendeskAccessService(AccessService accessService) {
        return new ZendeskAccessService(accessService);
    }

    public ZendeskHelpCenterService provideZendeskHelpCenterService(HelpCenterService helpCenterService) {
        return new ZendeskHelpCenterService(helpCenterService);
    }

    public ZendeskPushRegistrationService provideZendeskPushRegistrationService(PushRegistrationService pushRegistrationService) {
        return new ZendeskPushRegistrationService(pushRegistrationService);
    }

    public ZendeskRequestService provideZendeskRequestService(RequestService requestService) {
        return new ZendeskRequestService(requestService);
    }

    public ZendeskSdkSettingsService provideZendeskSdkSettingsService(SdkSettingsService sdkSettingsService) {
        return new ZendeskSdkSettingsService(sdkSettingsService);
    }

    public ZendeskUploadService provideZendeskUploadService(UploadService uploadService) {
        return new ZendeskUploadService(uploadService);
    }

    public ZendeskUserService provideZendeskUserService(UserService userService) {
        return new ZendeskUserService(userService);
    }
}
