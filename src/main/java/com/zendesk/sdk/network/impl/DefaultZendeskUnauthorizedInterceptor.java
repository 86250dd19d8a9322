/*
 * Lets each request through unchanged and inspects only the response: a 401 status wipes the
 * stored user data and then every entry of the HTTP cache.
 */
package com.zendesk.sdk.network.impl;

import com.zendesk.logger.Logger;
import com.zendesk.sdk.storage.SdkStorage;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.Response;

/** On a 401 from the help desk, drops the user's stored data and the response cache. */
public class DefaultZendeskUnauthorizedInterceptor implements Interceptor {
    private static final String LOG_TAG = "UnauthorizedInterceptor";

    private final SdkStorage sdkStorage;
    private final Cache cache;

    public DefaultZendeskUnauthorizedInterceptor(SdkStorage sdkStorage, Cache cache) {
        this.sdkStorage = sdkStorage;
        this.cache = cache;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 401) {
            Logger.b(LOG_TAG, "Unauthorized, clearing the user's data");
            sdkStorage.clearUserData();
            // A failed cache wipe is only logged, so it never replaces the response with an
            // exception.
            try {
                cache.evictAll();
            } catch (IOException e) {
                Logger.b(LOG_TAG, "Could not clear the cache", e);
            }
        }
        // The 401 response still goes back to the caller, which sees the error as usual.
        return response;
    }
}
