package com.solrerio;

public final class WeatherSettingViewProvider {
    public static WeatherSettingView provideView(WeatherSettingViewWrapper module) {
        return Preconditions4.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
