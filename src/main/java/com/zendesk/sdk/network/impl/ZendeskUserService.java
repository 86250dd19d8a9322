package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.network.UserService;

/** Wraps the Retrofit UserService for the providers. */
public class ZendeskUserService {
    public final UserService service;

    public ZendeskUserService(UserService service) {
        this.service = service;
    }
}
