package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.NotificationLocalDataSource;
import com.portfolio.platform.data.source.remote.NotificationRemoteDataSource;
import com.portfolio.platform.data.source.scope.Local;
import com.portfolio.platform.data.source.scope.Remote;

/**
 * This is a Dagger module. We use this to pass in the DataSource dependency to the
 * {@link NotificationsRepository}
 *
 * by scope.
 */
public class NotificationsRepositoryModule {
    /**
     * Each call builds a new NotificationLocalDataSource and nothing here keeps it, so any sharing
     * depends on the scope the graph applies.
     */
    @Local
    public NotificationsDataSource provideLocalNotificationsDataSource() {
        return new NotificationLocalDataSource();
    }
    @Remote
    public NotificationsDataSource provideRemoteNotificationsDataSource() {
        return new NotificationRemoteDataSource();
    }
}
