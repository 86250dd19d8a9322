/*
 * Static factory that builds a new WeatherSettingPresenter on every call from the given view and
 * Google API service.
 */
package com.solrerio;

import com.portfolio.platform.data.source.remote.GoogleApiService;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.weather.WeatherSettingPresenter;

import dagger.internal.Factory;

public final class WeatherSettingPresenterFactory {
    public static WeatherSettingPresenter create(WeatherSettingView view, GoogleApiService googleApiService) {
        return new WeatherSettingPresenter(view, googleApiService);
    }
}
