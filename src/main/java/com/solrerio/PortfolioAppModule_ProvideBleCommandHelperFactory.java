/*
 * Supplies the AppDatabaseManager that AppModule.provideAppSettings returns, asking the module
 * again on every get.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PortfolioAppModule_ProvideBleCommandHelperFactory implements Factory<AppDatabaseManager> {
    public final AppModule module;

    public PortfolioAppModule_ProvideBleCommandHelperFactory(AppModule module) {
        this.module = module;
    }

    public static PortfolioAppModule_ProvideBleCommandHelperFactory create(AppModule module) {
        // Same as the constructor.
        return new PortfolioAppModule_ProvideBleCommandHelperFactory(module);
    }

    @Override
    public AppDatabaseManager get() {
        // A null result throws NullPointerException with this message rather than being injected.
        return Preconditions.checkNotNull(this.module.provideAppSettings(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
