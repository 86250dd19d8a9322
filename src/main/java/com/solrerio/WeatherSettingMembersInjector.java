/*
 * Assigns the given presenter directly to the activity's mWeatherSettingPresenter field,
 * overwriting any earlier value and doing no null check.
 */
package com.solrerio;

import com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.weather.WeatherSettingActivity;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.weather.WeatherSettingPresenter;

import dagger.MembersInjector;

public final class WeatherSettingMembersInjector {
    public static void injectPresenter(WeatherSettingActivity weatherSettingActivity, WeatherSettingPresenter weatherSettingPresenter) {
        weatherSettingActivity.mWeatherSettingPresenter = weatherSettingPresenter;
    }
}
