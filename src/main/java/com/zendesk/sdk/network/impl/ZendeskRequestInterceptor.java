/*
 * Rewrites each request passing through the OkHttp chain, setting up to three headers from values
 * fixed at construction before it goes on.
 */
package com.zendesk.sdk.network.impl;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the client's identifier, user agent and language to every request to the help desk. */
public class ZendeskRequestInterceptor implements Interceptor {
    private final String oauthId;
    private final String userAgent;
    private final String locale;

    public ZendeskRequestInterceptor(String oauthId, String userAgent, String locale) {
        this.oauthId = oauthId;
        this.userAgent = userAgent;
        this.locale = locale;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // Each header is set only when its value is non-null; header() replaces any value the
        // request already had under that name instead of adding a second one.
        if (oauthId != null) {
            builder.header("Client-Identifier", oauthId);
        }
        if (userAgent != null) {
            builder.header("User-Agent", userAgent);
        }
        if (locale != null) {
            builder.header("Accept-Language", locale);
        }
        return chain.proceed(builder.build());
    }
}
