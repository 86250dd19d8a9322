package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.RequestService;

/** Wraps the Retrofit RequestService for the providers. */
public class ZendeskRequestService {
    public final RequestService service;

    public ZendeskRequestService(RequestService service) {
        this.service = service;
    }
}
