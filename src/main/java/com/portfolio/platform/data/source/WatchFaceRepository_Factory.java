/*
 * Produces WatchFaceRepository instances for Dagger from providers of an Android Context, a
 * WatchFaceDao and a WatchFaceRemoteDataSource. get() hands the three stored providers to
 * provideInstance, which resolves each one and calls the repository constructor, so every call
 * yields a new repository. create returns a factory for given providers; newWatchFaceRepository
 * builds from already resolved objects.
 */
package com.portfolio.platform.data.source;

import android.content.Context;

import com.portfolio.platform.data.source.local.diana.WatchFaceDao;
import com.portfolio.platform.data.source.remote.WatchFaceRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WatchFaceRepository_Factory implements Factory<WatchFaceRepository> {

    /**
     * Typed as the general Context, so the graph may bind either an application or another Context
     * here; this factory does not constrain which.
     */
    public final Provider<Context> contextProvider;
    public final Provider<WatchFaceDao> watchFaceDaoProvider;
    public final Provider<WatchFaceRemoteDataSource> watchFaceRemoteDataSourceProvider;

    public WatchFaceRepository_Factory(Provider<Context> contextProvider,
            Provider<WatchFaceDao> watchFaceDaoProvider,
            Provider<WatchFaceRemoteDataSource> watchFaceRemoteDataSourceProvider) {
        this.contextProvider = contextProvider;
        this.watchFaceDaoProvider = watchFaceDaoProvider;
        this.watchFaceRemoteDataSourceProvider = watchFaceRemoteDataSourceProvider;
    }

    @Override
    public WatchFaceRepository get() {
        return provideInstance(contextProvider, watchFaceDaoProvider, watchFaceRemoteDataSourceProvider);
    }

    public static WatchFaceRepository_Factory create(Provider<Context> contextProvider,
            Provider<WatchFaceDao> watchFaceDaoProvider,
            Provider<WatchFaceRemoteDataSource> watchFaceRemoteDataSourceProvider) {
        return new WatchFaceRepository_Factory(contextProvider, watchFaceDaoProvider, watchFaceRemoteDataSourceProvider);
    }

    /**
     * This path bypasses the providers, so the caller is responsible for passing the Context, DAO
     * and remote source in constructor order.
     */
    public static WatchFaceRepository newWatchFaceRepository(Context context, WatchFaceDao watchFaceDao,
            WatchFaceRemoteDataSource watchFaceRemoteDataSource) {
        return new WatchFaceRepository(context, watchFaceDao, watchFaceRemoteDataSource);
    }

    public static WatchFaceRepository provideInstance(Provider<Context> contextProvider,
            Provider<WatchFaceDao> watchFaceDaoProvider,
            Provider<WatchFaceRemoteDataSource> watchFaceRemoteDataSourceProvider) {
        // Each provider's get() runs once per call, in the constructor's argument order of
        // context, DAO, then remote source.
        return new WatchFaceRepository(contextProvider.get(), watchFaceDaoProvider.get(),
                watchFaceRemoteDataSourceProvider.get());
    }
}
