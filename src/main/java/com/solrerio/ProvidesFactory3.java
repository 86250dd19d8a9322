package com.solrerio;

import com.portfolio.platform.helper.DeviceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the DeviceHelper returned by AppModule.provideDeviceHelper().
 */
public final class ProvidesFactory3 implements Factory<DeviceHelper> {
    public final AppModule module;

    public ProvidesFactory3(AppModule appModule) {
        this.module = appModule;
    }

    public static ProvidesFactory3 create(AppModule appModule) {
        return new ProvidesFactory3(appModule);
    }

    public static DeviceHelper proxyProvide(AppModule appModule) {
        return provideInstance(appModule);
    }

    /**
     * Asks the module on every call; nothing is cached. A null result throws with the message
     * below.
     */
    public static DeviceHelper provideInstance(AppModule appModule) {
        DeviceHelper provideDeviceHelper = appModule.provideDeviceHelper();
        Preconditions.checkNotNull(provideDeviceHelper, "Cannot return null from a non-@Nullable @Provides method");
        return provideDeviceHelper;
    }

    @Override
    public DeviceHelper get() {
        // Each get() may return a different instance if the module builds a new one.
        return proxyProvide(this.module);
    }
}
