/*
 * Hands NotificationsLoader instances to the Dagger graph. It stores a Context provider and a
 * NotificationsRepository provider and resolves both on every get(), so each request builds a
 * separate loader. The static create and construction helpers offer the same wiring without an
 * existing factory.
 */
package com.portfolio.platform.data.source.loader;

import android.content.Context;

import com.portfolio.platform.data.source.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsLoader_Factory implements Factory<NotificationsLoader> {
    public final Provider<Context> contextProvider;
    public final Provider<NotificationsRepository> notificationsRepositoryProvider;

    public NotificationsLoader_Factory(Provider<Context> contextProvider, Provider<NotificationsRepository> notificationsRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    }

    @Override
    public NotificationsLoader get() {
        // Delegates to provideInstance, so no loader is reused between calls.
        return provideInstance(this.contextProvider, this.notificationsRepositoryProvider);
    }

    public static NotificationsLoader_Factory create(Provider<Context> contextProvider, Provider<NotificationsRepository> notificationsRepositoryProvider) {
        return new NotificationsLoader_Factory(contextProvider, notificationsRepositoryProvider);
    }

    public static NotificationsLoader provideInstance(Provider<Context> contextProvider, Provider<NotificationsRepository> notificationsRepositoryProvider) {
        // Context is resolved before the repository, then both are passed straight to the loader's
        // constructor.
        return new NotificationsLoader(contextProvider.get(), notificationsRepositoryProvider.get());
    }

    public static NotificationsLoader newNotificationsLoader(Context context, NotificationsRepository notificationsRepository) {
        // Builds a loader directly from dependencies the caller already has.
        return new NotificationsLoader(context, notificationsRepository);
    }
}
