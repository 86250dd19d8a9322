/*
 * Builds a NotificationsRepository around one NotificationsDataSource taken from a Provider. get()
 * and provideInstance() read the provider at the moment of each call and construct a new
 * repository every time. If the provider hands out fresh sources, each repository therefore gets
 * its own. newNotificationsRepository skips the provider entirely.
 */
package com.portfolio.platform.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsRepository_Factory implements Factory<NotificationsRepository> {
    /**
     * Not read during construction, only when get() or provideInstance() runs.
     */
    public final Provider<NotificationsDataSource> mappingLocalSetDataSourceProvider;

    public NotificationsRepository_Factory(Provider<NotificationsDataSource> mappingLocalSetDataSourceProvider) {
        this.mappingLocalSetDataSourceProvider = mappingLocalSetDataSourceProvider;
    }

    @Override
    public NotificationsRepository get() {
        return provideInstance(this.mappingLocalSetDataSourceProvider);
    }

    public static NotificationsRepository provideInstance(Provider<NotificationsDataSource> mappingLocalSetDataSourceProvider) {
        return new NotificationsRepository(mappingLocalSetDataSourceProvider.get());
    }

    public static NotificationsRepository_Factory create(Provider<NotificationsDataSource> mappingLocalSetDataSourceProvider) {
        return new NotificationsRepository_Factory(mappingLocalSetDataSourceProvider);
    }

    /**
     * Wraps an already obtained source directly, for callers that hold one without a Provider.
     */
    public static NotificationsRepository newNotificationsRepository(NotificationsDataSource mappingLocalSetDataSource) {
        return new NotificationsRepository(mappingLocalSetDataSource);
    }
}
