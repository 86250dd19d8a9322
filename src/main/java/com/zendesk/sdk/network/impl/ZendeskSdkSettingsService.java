package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.SdkSettingsService;

/** Wraps the Retrofit SdkSettingsService for the providers. */
public class ZendeskSdkSettingsService {
    public final SdkSettingsService service;

    public ZendeskSdkSettingsService(SdkSettingsService service) {
        this.service = service;
    }
}
