package com.solrerio;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.portfolio.platform.data.model.diana.weather.WeatherLocationWrapper;
import java.util.List;
import com.portfolio.platform.uirenew.home.customize.diana.watchapps.detail.weather.WeatherSettingPresenter;

/**
 * View of the screen that WeatherSettingFragment shows: what its presenter shows and asks through it.
 */
public interface WeatherSettingView extends ActiveSink<WeatherSettingPresenter> {
    void onNoResultsChanged(boolean z);
    void setPlacesClient(PlacesClient placesClient);
    void showLocationError();
    void showPermissionDialog();
    void showWeatherLocations(List<WeatherLocationWrapper> list);
    void finishWithResult(boolean z);
    void showLoading();
    void hideLoading();
}
