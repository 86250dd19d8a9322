/*
 * Member-injection helpers that each write one dependency straight into a field of an existing
 * WeatherManager. The fields are the app instance, a location source, preset and user
 * repositories, a real-data repository and two remote API services. The helpers touch separate
 * fields and share no state, so they can be called in any order.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.LocationSource;
import com.portfolio.platform.data.source.DianaPresetRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.interfaces.CustomizeRealDataRepository;
import com.portfolio.platform.data.source.remote.ApiServiceV2;
import com.portfolio.platform.data.source.remote.GoogleApiService;
import com.portfolio.platform.manager.WeatherManager;

import dagger.MembersInjector;

public final class WeatherManagerMembersInjector {
    /**
     * The manager must already exist; the field is set without a null check, so a null argument
     * leaves it null.
     */
    public static void injectPortfolioApp(WeatherManager weatherManager, PortfolioApp portfolioApp) {
        weatherManager.mPortfolioApp = portfolioApp;
    }

    public static void injectLocationSource(WeatherManager weatherManager, LocationSource locationSource) {
        weatherManager.mLocationSource = locationSource;
    }

    public static void injectDianaPresetRepository(WeatherManager weatherManager, DianaPresetRepository dianaPresetRepository) {
        weatherManager.mDianaPresetRepository = dianaPresetRepository;
    }

    public static void injectUserRepository(WeatherManager weatherManager, UserRepository userRepository) {
        weatherManager.mUserRepository = userRepository;
    }

    public static void injectCustomizeRealDataRepository(WeatherManager weatherManager, CustomizeRealDataRepository customizeRealDataRepository) {
        weatherManager.mCustomizeRealDataRepository = customizeRealDataRepository;
    }

    /**
     * Kept in a separate field from the GoogleApiService set below.
     */
    public static void injectApiServiceV2(WeatherManager weatherManager, ApiServiceV2 apiServiceV2) {
        weatherManager.mApiServiceV2 = apiServiceV2;
    }

    public static void injectGoogleApiService(WeatherManager weatherManager, GoogleApiService googleApiService) {
        weatherManager.mGoogleApiService = googleApiService;
    }
}
