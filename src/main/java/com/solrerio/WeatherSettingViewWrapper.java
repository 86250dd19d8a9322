package com.solrerio;

public final class WeatherSettingViewWrapper {
    public final WeatherSettingContractView view;

    public WeatherSettingViewWrapper(WeatherSettingContractView contractView) {
        // A null view fails here at construction rather than at first use.
        Intrinsics.checkParameterIsNotNull(contractView, "mWeatherSettingContractView");
        this.view = contractView;
    }

    public final WeatherSettingContractView getView() {
        return this.view;
    }
}
