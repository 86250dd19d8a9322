/*
 * Supplies the application Context to the dependency graph by asking the wrapped AppModule for it;
 * create and the constructor build the same factory.
 */
package com.solrerio;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
    public final AppModule module;

    public ApplicationModule_ProvideContextFactory(AppModule module) {
        this.module = module;
    }

    public static ApplicationModule_ProvideContextFactory create(AppModule module) {
        return new ApplicationModule_ProvideContextFactory(module);
    }

    @Override
    public Context get() {
        // Nothing is cached here, so each get asks the module again, and a null result throws
        // NullPointerException with this message instead of being injected.
        return Preconditions.checkNotNull(this.module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
