package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.HelpCenterService;

/** Wraps the Retrofit HelpCenterService for the providers. */
public class ZendeskHelpCenterService {
    public final HelpCenterService service;

    public ZendeskHelpCenterService(HelpCenterService service) {
        this.service = service;
    }
}
