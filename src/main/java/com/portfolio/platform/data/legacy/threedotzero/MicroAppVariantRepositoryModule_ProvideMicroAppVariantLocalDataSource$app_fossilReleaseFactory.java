/*
 * Injection factory that turns the module's @Local provider method into a
 * Factory<MicroAppVariantDataSource>. get() goes through provideInstance and the proxy method to
 * the module. Each call returns whatever the module method returns, which is a new local data
 * source every time.
 */
package com.portfolio.platform.data.legacy.threedotzero;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MicroAppVariantRepositoryModule_ProvideMicroAppVariantLocalDataSource$app_fossilReleaseFactory
        implements Factory<MicroAppVariantDataSource> {
    /**
     * The module that every call delegates to. It is stored as given and is not null-checked here.
     */
    public final MicroAppVariantRepositoryModule module;

    public MicroAppVariantRepositoryModule_ProvideMicroAppVariantLocalDataSource$app_fossilReleaseFactory(MicroAppVariantRepositoryModule module) {
        this.module = module;
    }

    @Override
    public MicroAppVariantDataSource get() {
        return MicroAppVariantRepositoryModule_ProvideMicroAppVariantLocalDataSource$app_fossilReleaseFactory
                .provideInstance(module);
    }

    public static MicroAppVariantRepositoryModule_ProvideMicroAppVariantLocalDataSource$app_fossilReleaseFactory create(
            MicroAppVariantRepositoryModule module) {
        return new MicroAppVariantRepositoryModule_ProvideMicroAppVariantLocalDataSource$app_fossilReleaseFactory(module);
    }

    public static MicroAppVariantDataSource provideInstance(MicroAppVariantRepositoryModule module) {
        return proxyProvideMicroAppVariantLocalDataSource$app_fossilRelease(module);
    }

    public static MicroAppVariantDataSource proxyProvideMicroAppVariantLocalDataSource$app_fossilRelease(
            MicroAppVariantRepositoryModule instance) {
        MicroAppVariantDataSource source = instance.provideMicroAppVariantLocalDataSource$app_fossilRelease();
        // Throws if the module method returned null, so this binding never yields null.
        Preconditions.checkNotNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }
}
