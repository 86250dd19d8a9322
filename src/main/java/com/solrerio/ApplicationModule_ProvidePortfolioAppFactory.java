/*
 * Supplies PortfolioApp to the dependency graph from the AppModule it wraps; the static create and
 * the constructor give the same factory.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePortfolioAppFactory implements Factory<PortfolioApp> {
    public final AppModule module;

    public ApplicationModule_ProvidePortfolioAppFactory(AppModule module) {
        this.module = module;
    }

    public static ApplicationModule_ProvidePortfolioAppFactory create(AppModule module) {
        return new ApplicationModule_ProvidePortfolioAppFactory(module);
    }

    @Override
    public PortfolioApp get() {
        // Every get asks the module afresh rather than keeping a value, and a null result throws
        // NullPointerException carrying this message rather than reaching the injection site.
        return Preconditions.checkNotNull(this.module.providePortfolioApp(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
