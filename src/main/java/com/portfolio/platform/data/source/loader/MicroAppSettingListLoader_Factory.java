/*
 * Supplies MicroAppSettingListLoader instances to the Dagger graph. The factory keeps two
 * providers, and each get() call pulls a Context and a MicroAppSettingRepository from them and
 * builds a new loader, so this class caches nothing. The static helpers let callers create the
 * factory, or a loader, without holding a factory instance.
 */
package com.portfolio.platform.data.source.loader;

import android.content.Context;

import com.portfolio.platform.data.legacy.threedotzero.MicroAppSettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MicroAppSettingListLoader_Factory implements Factory<MicroAppSettingListLoader> {
    public final Provider<Context> contextProvider;
    public final Provider<MicroAppSettingRepository> microAppSettingRepositoryProvider;

    public MicroAppSettingListLoader_Factory(Provider<Context> contextProvider, Provider<MicroAppSettingRepository> microAppSettingRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.microAppSettingRepositoryProvider = microAppSettingRepositoryProvider;
    }

    @Override
    public MicroAppSettingListLoader get() {
        // Routes through the static helper, so get() and static callers share one construction
        // path and each call returns a new loader.
        return provideInstance(this.contextProvider, this.microAppSettingRepositoryProvider);
    }

    public static MicroAppSettingListLoader_Factory create(Provider<Context> contextProvider, Provider<MicroAppSettingRepository> microAppSettingRepositoryProvider) {
        return new MicroAppSettingListLoader_Factory(contextProvider, microAppSettingRepositoryProvider);
    }

    public static MicroAppSettingListLoader provideInstance(Provider<Context> contextProvider, Provider<MicroAppSettingRepository> microAppSettingRepositoryProvider) {
        // Both providers are resolved at call time, so whether the context and repository are
        // shared depends on how they are bound, not on this factory.
        return new MicroAppSettingListLoader(contextProvider.get(), microAppSettingRepositoryProvider.get());
    }

    public static MicroAppSettingListLoader newMicroAppSettingListLoader(Context context, MicroAppSettingRepository microAppSettingRepository) {
        // Skips the providers for callers that already hold both dependencies.
        return new MicroAppSettingListLoader(context, microAppSettingRepository);
    }
}
