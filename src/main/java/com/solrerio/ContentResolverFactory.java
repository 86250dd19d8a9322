/*
 * Dagger factory that supplies a ContentResolver from AppModule. get() calls
 * proxyProvideContentResolver, which calls provideContentResolver. That method asks the module for
 * the resolver and checks it is not null before returning it.
 */
package com.solrerio;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentResolverFactory implements Factory<ContentResolver> {
    public final AppModule module;

    public ContentResolverFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static ContentResolverFactory create(AppModule appModule) {
        return new ContentResolverFactory(appModule);
    }

    public static ContentResolver proxyProvideContentResolver(AppModule appModule) {
        return provideContentResolver(appModule);
    }

    public static ContentResolver provideContentResolver(AppModule appModule) {
        ContentResolver provideContentResolver = appModule.provideContentResolver();
        // If the module returns null, this throws instead of injecting null, because the provider
        // method is not marked @Nullable.
        Preconditions.checkNotNull(provideContentResolver, "Cannot return null from a non-@Nullable @Provides method");
        return provideContentResolver;
    }

    @Override
    public ContentResolver get() {
        return proxyProvideContentResolver(this.module);
    }
}
