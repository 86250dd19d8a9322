package com.zendesk.sdk.network.impl;

/** Gives a ZendeskConfig its stand-by stores, used until init() is called. */
public interface StubComponent {
    ZendeskConfig inject(ZendeskConfig config);
}
