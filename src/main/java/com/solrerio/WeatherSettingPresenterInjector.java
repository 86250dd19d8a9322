package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.weather.WeatherSettingPresenter;

import dagger.MembersInjector;

/**
 * Dagger members injector for the weather setting presenter that calls attach on the presenter
 * during injection.
 */
public final class WeatherSettingPresenterInjector implements MembersInjector<WeatherSettingPresenter> {
    public final void injectMembers(WeatherSettingPresenter weatherSettingPresenter) {
        runPresenterInit(weatherSettingPresenter);
    }

    /**
     * Static so the attach step can be called without an injector instance.
     */
    public static void runPresenterInit(WeatherSettingPresenter weatherSettingPresenter) {
        weatherSettingPresenter.attach();
    }
}
