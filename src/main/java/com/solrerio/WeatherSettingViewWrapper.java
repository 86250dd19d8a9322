/*
 * Holds a weather setting view, throwing at construction if it is null, and returns it from
 * getView.
 */
package com.solrerio;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherSettingViewWrapper {
    public final WeatherSettingView view;

    public WeatherSettingViewWrapper(WeatherSettingView contractView) {
        Intrinsics.checkParameterIsNotNull(contractView, "mWeatherSettingContractView");
        this.view = contractView;
    }

    public final WeatherSettingView getView() {
        return this.view;
    }
}
