/*
 * Dagger factory that asks AppModule for a GuestApiService on every get(), with no caching here;
 * get runs through provideNonNullGuestApiService into provideGuestApiService.
 */
package com.solrerio;

import com.portfolio.platform.data.source.remote.GuestApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuestApiServiceFactory implements Factory<GuestApiService> {
    public final AppModule module;

    public GuestApiServiceFactory(AppModule appModule) {
        this.module = appModule;
    }

    /**
     * Does the same as the constructor, which only keeps the module for later get calls.
     */
    public static GuestApiServiceFactory create(AppModule appModule) {
        return new GuestApiServiceFactory(appModule);
    }

    public static GuestApiService provideGuestApiService(AppModule appModule) {
        GuestApiService provideGuestApiService = appModule.provideGuestApiService();
        // A null from the module makes Preconditions.checkNotNull throw NullPointerException with
        // this message, so null is never handed on.
        Preconditions.checkNotNull(provideGuestApiService, "Cannot return null from a non-@Nullable @Provides method");
        return provideGuestApiService;
    }

    public static GuestApiService provideNonNullGuestApiService(AppModule appModule) {
        return provideGuestApiService(appModule);
    }

    @Override // javax.inject.Provider
    public GuestApiService get() {
        return provideNonNullGuestApiService(this.module);
    }
}
