/*
 * Static setters that dependency injection calls to fill the fields of a
 * ComplicationWeatherService one at a time. Each writes its argument straight into one field
 * without any check, so a null argument leaves that field null. The setters do not depend on each
 * other and may run in any order.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.interfaces.CustomizeRealDataRepository;
import com.portfolio.platform.service.complicationapp.weather.ComplicationWeatherService;
import com.portfolio.platform.usecase.GetWeather;

import dagger.MembersInjector;

public final class ComplicationWeatherService_MembersInjector {
    /**
     * Despite the method name, this sets the sharedPreferencesManager field.
     */
    public static void injectAnalytics(ComplicationWeatherService complicationWeatherService, SharedPreferencesManager sharedPreferencesManager) {
        complicationWeatherService.sharedPreferencesManager = sharedPreferencesManager;
    }

    /**
     * Despite the method name, this sets the useCaseHandler field from the UseCaseHandler
     * argument.
     */
    public static void injectSleepRepository(ComplicationWeatherService complicationWeatherService, UseCaseHandler useCaseHandler) {
        complicationWeatherService.useCaseHandler = useCaseHandler;
    }

    public static void injectPortfolioApp(ComplicationWeatherService complicationWeatherService, PortfolioApp portfolioApp) {
        complicationWeatherService.portfolioApp = portfolioApp;
    }

    public static void injectUserRepository(ComplicationWeatherService complicationWeatherService, UserRepository userRepository) {
        complicationWeatherService.userRepository = userRepository;
    }

    public static void injectCustomizeRealDataRepository(ComplicationWeatherService complicationWeatherService, CustomizeRealDataRepository customizeRealDataRepository) {
        complicationWeatherService.customizeRealDataRepository = customizeRealDataRepository;
    }

    public static void injectGetWeather(ComplicationWeatherService complicationWeatherService, GetWeather getWeather) {
        // The GetWeather argument is stored in the field named getWeatherUseCase.
        complicationWeatherService.getWeatherUseCase = getWeather;
    }
}
