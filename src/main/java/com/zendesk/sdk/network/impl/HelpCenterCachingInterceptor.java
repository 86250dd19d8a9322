package com.zendesk.sdk.network.impl;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Lets the response cache keep help center answers: a help center GET without caching headers is
 * stored for a minute.
 */
public class HelpCenterCachingInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if ("GET".equals(request.method()) && request.url().encodedPath().contains("/help_center/")
                && response.header("Cache-Control") == null) {
            return response.newBuilder().header("Cache-Control", "max-age=60").build();
        }
        return response;
    }
}
