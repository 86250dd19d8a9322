/*
 * Dagger members injector that sets a URLRequestTaskHelper's mApiService field. The constructor or
 * create keeps the provider, and injectMembers fetches an ApiServiceV2 from it on each call. It
 * hands that service to the static injectMApiService, which callers that already hold an instance
 * can also use directly.
 */
package com.portfolio.platform.cloudimage;

import com.portfolio.platform.data.source.remote.ApiServiceV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class URLRequestTaskHelper_MembersInjector implements MembersInjector<URLRequestTaskHelper> {
    public final Provider<ApiServiceV2> mApiServiceProvider;

    public URLRequestTaskHelper_MembersInjector(Provider<ApiServiceV2> provider) {
        this.mApiServiceProvider = provider;
    }

    public static MembersInjector<URLRequestTaskHelper> create(Provider<ApiServiceV2> provider) {
        return new URLRequestTaskHelper_MembersInjector(provider);
    }

    public static void injectMApiService(URLRequestTaskHelper urlRequestTaskHelper, ApiServiceV2 apiServiceV2) {
        urlRequestTaskHelper.mApiService = apiServiceV2;
    }

    @Override
    public void injectMembers(URLRequestTaskHelper urlRequestTaskHelper) {
        injectMApiService(urlRequestTaskHelper, this.mApiServiceProvider.get());
    }
}
