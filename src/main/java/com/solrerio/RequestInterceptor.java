/*
 * OkHttp interceptor that takes the request and stream allocation from the chain, which must be an
 * InterceptorChain or the cast throws, and proceeds with two extra values obtained from that
 * allocation.
 */
package com.solrerio;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class RequestInterceptor implements Interceptor {
    public final OkHttpClient client;

    public RequestInterceptor(OkHttpClient okHttpClient) {
        this.client = okHttpClient;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        InterceptorChain interceptorChain = (InterceptorChain) chain;
        AuthRequest request = interceptorChain.getRequest();
        v05 streamAllocation = interceptorChain.getStreamAllocation();
        // The boolean handed to the allocation is true for every method except GET, so POST or PUT
        // pass true and GET passes false; the match is case-sensitive.
        return interceptorChain.proceed(request, streamAllocation, streamAllocation.a(this.client, chain, !request.method().equals("GET")), streamAllocation.c());
    }
}
