package com.zendesk.sdk.network.impl;

import com.zendesk.sdk.storage.StorageStore;

/** The ProviderStore and StorageStore that a ZendeskConfig works with. */
public class ZendeskConfigHelper {
    public final ProviderStore providerStore;
    public final StorageStore storageStore;

    public ZendeskConfigHelper(ProviderStore providerStore, StorageStore storageStore) {
        this.providerStore = providerStore;
        this.storageStore = storageStore;
    }
}
