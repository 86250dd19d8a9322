/*
 * Exposes the module's @Remote notifications data source through the Factory interface. get() and
 * provideInstance() both lead to proxyProvideRemoteNotificationsDataSource, which calls
 * provideRemoteNotificationsDataSource on the module and rejects a null result. Nothing is cached
 * here, so each get() asks the module again and receives a new NotificationRemoteDataSource.
 */
package com.portfolio.platform.data.source;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsRepositoryModule_ProvideRemoteNotificationsDataSourceFactory implements Factory<NotificationsDataSource> {
    /**
     * Kept so that each get() can call the module's provider method when it is needed.
     */
    public final NotificationsRepositoryModule module;

    public NotificationsRepositoryModule_ProvideRemoteNotificationsDataSourceFactory(NotificationsRepositoryModule module) {
        this.module = module;
    }

    @Override
    public NotificationsDataSource get() {
        return provideInstance(this.module);
    }

    public static NotificationsDataSource provideInstance(NotificationsRepositoryModule module) {
        return proxyProvideRemoteNotificationsDataSource(module);
    }

    public static NotificationsRepositoryModule_ProvideRemoteNotificationsDataSourceFactory create(NotificationsRepositoryModule module) {
        return new NotificationsRepositoryModule_ProvideRemoteNotificationsDataSourceFactory(module);
    }

    public static NotificationsDataSource proxyProvideRemoteNotificationsDataSource(NotificationsRepositoryModule instance) {
        NotificationsDataSource source = instance.provideRemoteNotificationsDataSource();
        // If the module returns null, checkNotNull throws with this message, so callers never
        // receive a null source.
        Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return (NotificationsDataSource) source;
    }
}
