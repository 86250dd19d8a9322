package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.PushRegistrationService;

/** Wraps the Retrofit PushRegistrationService for the providers. */
public class ZendeskPushRegistrationService {
    public final PushRegistrationService service;

    public ZendeskPushRegistrationService(PushRegistrationService service) {
        this.service = service;
    }
}
