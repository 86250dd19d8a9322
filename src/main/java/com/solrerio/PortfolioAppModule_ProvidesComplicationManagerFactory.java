/*
 * Supplies the UseCaseHandler binding from AppModule.provideNetworkHelper, calling the module
 * again on each get.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PortfolioAppModule_ProvidesComplicationManagerFactory implements Factory<UseCaseHandler> {
    public final AppModule module;

    public PortfolioAppModule_ProvidesComplicationManagerFactory(AppModule module) {
        this.module = module;
    }

    public static PortfolioAppModule_ProvidesComplicationManagerFactory create(AppModule module) {
        // Only wraps the constructor.
        return new PortfolioAppModule_ProvidesComplicationManagerFactory(module);
    }

    @Override
    public UseCaseHandler get() {
        // A null return fails here with NullPointerException and this message.
        return Preconditions.checkNotNull(this.module.provideNetworkHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
