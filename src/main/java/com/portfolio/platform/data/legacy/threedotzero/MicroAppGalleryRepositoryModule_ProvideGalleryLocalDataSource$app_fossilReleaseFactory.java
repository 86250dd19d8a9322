/*
 * Dagger Factory for the @Local gallery data source. get delegates through provideInstance to the
 * module's provider method, which rejects a null result.
 */
package com.portfolio.platform.data.legacy.threedotzero;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MicroAppGalleryRepositoryModule_ProvideGalleryLocalDataSource$app_fossilReleaseFactory implements Factory<MicroAppGalleryDataSource> {
    public final MicroAppGalleryRepositoryModule module;

    public MicroAppGalleryRepositoryModule_ProvideGalleryLocalDataSource$app_fossilReleaseFactory(MicroAppGalleryRepositoryModule microAppGalleryRepositoryModule) {
        this.module = microAppGalleryRepositoryModule;
    }

    @Override
    public MicroAppGalleryDataSource get() {
        // Nothing is cached here; each get call builds a new local data source through the module.
        return provideInstance(this.module);
    }

    public static MicroAppGalleryRepositoryModule_ProvideGalleryLocalDataSource$app_fossilReleaseFactory create(MicroAppGalleryRepositoryModule microAppGalleryRepositoryModule) {
        return new MicroAppGalleryRepositoryModule_ProvideGalleryLocalDataSource$app_fossilReleaseFactory(microAppGalleryRepositoryModule);
    }

    public static MicroAppGalleryDataSource provideInstance(MicroAppGalleryRepositoryModule microAppGalleryRepositoryModule) {
        return proxyProvideGalleryLocalDataSource$app_fossilRelease(microAppGalleryRepositoryModule);
    }

    public static MicroAppGalleryDataSource proxyProvideGalleryLocalDataSource$app_fossilRelease(MicroAppGalleryRepositoryModule microAppGalleryRepositoryModule) {
        MicroAppGalleryDataSource provideGalleryLocalDataSource$app_fossilRelease = microAppGalleryRepositoryModule.provideGalleryLocalDataSource$app_fossilRelease();
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so consumers of this factory never receive null.
        Preconditions.checkNotNull(provideGalleryLocalDataSource$app_fossilRelease, "Cannot return null from a non-@Nullable @Provides method");
        return provideGalleryLocalDataSource$app_fossilRelease;
    }
}
