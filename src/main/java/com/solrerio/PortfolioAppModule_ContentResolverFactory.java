/*
 * Gives Dagger the ContentResolver from AppModule.provideContentResolver, asking the module again
 * on each get.
 */
package com.solrerio;

import android.content.ContentResolver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PortfolioAppModule_ContentResolverFactory implements Factory<ContentResolver> {
    public final AppModule module;

    public PortfolioAppModule_ContentResolverFactory(AppModule module) {
        this.module = module;
    }

    /**
     * create does no more than the constructor.
     */
    public static PortfolioAppModule_ContentResolverFactory create(AppModule module) {
        return new PortfolioAppModule_ContentResolverFactory(module);
    }

    @Override
    public ContentResolver get() {
        // A null from the module throws NullPointerException with this message instead of being
        // injected.
        return Preconditions.checkNotNull(this.module.provideContentResolver(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
