/*
 * Gets the complication dao from the Diana customize database. get() hands the module and
 * dbProvider to provideInstance, which takes one DianaCustomizeDatabase and passes it to
 * proxyProvideComplicationDao, where the module returns the dao and null is refused. Nothing is
 * stored but the two constructor arguments.
 */
package com.portfolio.platform.data.source;

import com.portfolio.platform.data.source.local.diana.ComplicationDao;
import com.portfolio.platform.data.source.local.diana.DianaCustomizeDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Makes the ComplicationDao with module.provideComplicationDao from the DianaCustomizeDatabase that dbProvider supplies;
 * dbProvider is asked on each get().
 */
public final class PortfolioDatabaseModule_ProvideComplicationDaoFactory implements Factory<ComplicationDao> {
    /**
     * Kept unread until get(), so no database is requested while the factory is being built.
     */
    public final Provider<DianaCustomizeDatabase> dbProvider;
    public final PortfolioDatabaseModule module;

    public PortfolioDatabaseModule_ProvideComplicationDaoFactory(PortfolioDatabaseModule portfolioDatabaseModule, Provider<DianaCustomizeDatabase> provider) {
        this.module = portfolioDatabaseModule;
        this.dbProvider = provider;
    }

    @Override
    public ComplicationDao get() {
        // Uses the static path, which other code can also call with its own module and provider.
        return provideInstance(this.module, this.dbProvider);
    }

    public static PortfolioDatabaseModule_ProvideComplicationDaoFactory create(PortfolioDatabaseModule portfolioDatabaseModule, Provider<DianaCustomizeDatabase> provider) {
        return new PortfolioDatabaseModule_ProvideComplicationDaoFactory(portfolioDatabaseModule, provider);
    }

    public static ComplicationDao provideInstance(PortfolioDatabaseModule portfolioDatabaseModule, Provider<DianaCustomizeDatabase> provider) {
        return proxyProvideComplicationDao(portfolioDatabaseModule, provider.get());
    }

    public static ComplicationDao proxyProvideComplicationDao(PortfolioDatabaseModule portfolioDatabaseModule, DianaCustomizeDatabase dianaCustomizeDatabase) {
        // checkNotNull throws NullPointerException with the quoted message if the module returns
        // null, so callers never see a null dao.
        return (ComplicationDao) Preconditions.checkNotNull(portfolioDatabaseModule.provideComplicationDao(dianaCustomizeDatabase), "Cannot return null from a non-@Nullable @Provides method");
    }
}
