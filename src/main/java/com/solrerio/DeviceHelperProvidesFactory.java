/*
 * Dagger factory that builds a DeviceHelper on each request. get, proxyProvide and provideInstance
 * form one chain that ends in AppModule.provideDeviceHelper.
 */
package com.solrerio;

import com.portfolio.platform.helper.DeviceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the DeviceHelper returned by AppModule.provideDeviceHelper().
 */
public final class DeviceHelperProvidesFactory implements Factory<DeviceHelper> {
    public final AppModule module;

    public DeviceHelperProvidesFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static DeviceHelperProvidesFactory create(AppModule appModule) {
        return new DeviceHelperProvidesFactory(appModule);
    }

    public static DeviceHelper proxyProvide(AppModule appModule) {
        return provideInstance(appModule);
    }

    /**
     * Nothing is cached, so each call asks the module again. A null result fails checkNotNull with
     * a NullPointerException carrying the message below instead of reaching the caller.
     */
    public static DeviceHelper provideInstance(AppModule appModule) {
        DeviceHelper provideDeviceHelper = appModule.provideDeviceHelper();
        Preconditions.checkNotNull(provideDeviceHelper, "Cannot return null from a non-@Nullable @Provides method");
        return provideDeviceHelper;
    }

    @Override
    public DeviceHelper get() {
        return proxyProvide(this.module);
    }
}
