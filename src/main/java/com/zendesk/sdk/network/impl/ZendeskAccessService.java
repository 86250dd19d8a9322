package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.AccessService;

/** Wraps the Retrofit AccessService for the providers. */
public class ZendeskAccessService {
    public final AccessService service;

    public ZendeskAccessService(AccessService service) {
        this.service = service;
    }
}
