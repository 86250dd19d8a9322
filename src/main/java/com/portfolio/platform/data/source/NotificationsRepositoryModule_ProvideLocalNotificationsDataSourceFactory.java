/*
 * Exposes the module's @Local notifications data source through the Factory interface. get() and
 * provideInstance() both lead to proxyProvideLocalNotificationsDataSource, which calls
 * provideLocalNotificationsDataSource on the module and rejects a null result. Nothing is cached
 * here, so each get() asks the module again and receives a new NotificationLocalDataSource.
 */
package com.portfolio.platform.data.source;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsRepositoryModule_ProvideLocalNotificationsDataSourceFactory implements Factory<NotificationsDataSource> {
    /**
     * Kept so that each get() can call the module's provider method when it is needed.
     */
    public final NotificationsRepositoryModule module;

    public NotificationsRepositoryModule_ProvideLocalNotificationsDataSourceFactory(NotificationsRepositoryModule module) {
        this.module = module;
    }

    @Override
    public NotificationsDataSource get() {
        return provideInstance(this.module);
    }

    public static NotificationsDataSource provideInstance(NotificationsRepositoryModule module) {
        return proxyProvideLocalNotificationsDataSource(module);
    }

    public static NotificationsRepositoryModule_ProvideLocalNotificationsDataSourceFactory create(NotificationsRepositoryModule module) {
        return new NotificationsRepositoryModule_ProvideLocalNotificationsDataSourceFactory(module);
    }

    public static NotificationsDataSource proxyProvideLocalNotificationsDataSource(NotificationsRepositoryModule instance) {
        NotificationsDataSource source = instance.provideLocalNotificationsDataSource();
        // If the module returns null, checkNotNull throws with this message, so callers never
        // receive a null source.
        Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return (NotificationsDataSource) source;
    }
}
