package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.UploadService;

/** Wraps the Retrofit UploadService for the providers. */
public class ZendeskUploadService {
    public final UploadService service;

    public ZendeskUploadService(UploadService service) {
        this.service = service;
    }
}
