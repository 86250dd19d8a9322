/*
 * Dependency-injection factory for InAppNotificationRepository. Each get call pulls a DAO from the
 * provider and builds a new repository, with no caching at this level.
 */
package com.portfolio.platform.data.source.local.inapp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppNotificationRepository_Factory implements Factory<InAppNotificationRepository> {
    public final Provider<InAppNotificationDao> mInAppNotificationDaoProvider;

    public InAppNotificationRepository_Factory(Provider<InAppNotificationDao> provider) {
        this.mInAppNotificationDaoProvider = provider;
    }

    @Override
    public InAppNotificationRepository get() {
        return provideInstance(this.mInAppNotificationDaoProvider);
    }

    public static InAppNotificationRepository provideInstance(Provider<InAppNotificationDao> provider) {
        return new InAppNotificationRepository(provider.get());
    }

    /**
     * Wraps the provider so that the injector can call get later.
     */
    public static InAppNotificationRepository_Factory create(Provider<InAppNotificationDao> provider) {
        return new InAppNotificationRepository_Factory(provider);
    }

    /**
     * Builds a repository directly from a DAO that is already in hand, bypassing any Provider.
     */
    public static InAppNotificationRepository newInAppNotificationRepository(InAppNotificationDao inAppNotificationDao) {
        return new InAppNotificationRepository(inAppNotificationDao);
    }
}
