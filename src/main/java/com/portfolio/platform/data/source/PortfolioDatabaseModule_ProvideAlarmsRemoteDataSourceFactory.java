/*
 * Turns the API service into the remote alarm source. get() hands the module and provider to
 * provideInstance, which takes one ApiServiceV2 and calls proxyProvideAlarmsRemoteDataSource,
 * where the module builds the source and a null result is refused. The factory stores only its two
 * constructor arguments, so it holds no built source between calls.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.remote.AlarmsRemoteDataSource;
import com.portfolio.platform.data.source.remote.ApiServiceV2;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the AlarmsRemoteDataSource with module.provideAlarmsRemoteDataSource from the ApiServiceV2 that apiServiceProvider supplies;
 * apiServiceProvider is asked on each get().
 */
public final class PortfolioDatabaseModule_ProvideAlarmsRemoteDataSourceFactory implements Factory<AlarmsRemoteDataSource> {
    /**
     * Never read in the constructor; only provideInstance calls it.
     */
    public final Provider<ApiServiceV2> apiServiceProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideAlarmsRemoteDataSourceFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<ApiServiceV2> provider) {
        this.module = portfolioDatabaseModule;
        this.apiServiceProvider = provider;
    }

    @Override
    public AlarmsRemoteDataSource get() {
        return provideInstance(this.module, this.apiServiceProvider);
    }

    /**
     * Same as calling the constructor; neither argument is checked here.
     */
    public static PortfolioDatabaseModule_ProvideAlarmsRemoteDataSourceFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<ApiServiceV2> provider) {
        return new PortfolioDatabaseModule_ProvideAlarmsRemoteDataSourceFactory(portfolioDatabaseModule, provider);
    }

    public static AlarmsRemoteDataSource provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<ApiServiceV2> provider) {
        return proxyProvideAlarmsRemoteDataSource(portfolioDatabaseModule, provider.get());
    }

    public static AlarmsRemoteDataSource proxyProvideAlarmsRemoteDataSource(PortfolioDatabaseModule portfolioDatabaseModule, ApiServiceV2 apiServiceV2) {
        // If the module gives null, checkNotNull throws NullPointerException carrying this message
        // instead of returning it.
        return (AlarmsRemoteDataSource) Preconditions.checkNotNull(portfolioDatabaseModule.provideAlarmsRemoteDataSource(apiServiceV2), "Cannot return null from a non-@Nullable @Provides method");
    }
}
