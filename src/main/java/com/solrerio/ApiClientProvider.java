package com.solrerio;

/**
 * Exposes an API handle typed by the same options class O.
 */
public interface ApiClientProvider<O extends ApiClient.Options> {
    ApiHandle<O> getApi();
}
