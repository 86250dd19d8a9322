/*
 * Supplies AnalyticsHelper to Dagger by calling AppModule.provideAnalyticsHelper each time get
 * runs; it needs nothing but the module.
 */
package com.solrerio;

import com.portfolio.platform.helper.AnalyticsHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PortfolioAppModule_ProvideAnalyticsHelperFactory implements Factory<AnalyticsHelper> {
    public final AppModule module;

    public PortfolioAppModule_ProvideAnalyticsHelperFactory(AppModule module) {
        this.module = module;
    }

    /**
     * Same as calling the constructor.
     */
    public static PortfolioAppModule_ProvideAnalyticsHelperFactory create(AppModule module) {
        return new PortfolioAppModule_ProvideAnalyticsHelperFactory(module);
    }

    @Override
    public AnalyticsHelper get() {
        // checkNotNull makes a null result fail here with NullPointerException and this message.
        return Preconditions.checkNotNull(this.module.provideAnalyticsHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
