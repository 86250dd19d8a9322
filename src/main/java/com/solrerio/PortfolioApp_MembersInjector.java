/*
 * Stores already-built dependencies into PortfolioApp's fields, one static method per field.
 * Nothing is created, checked or cached: each method assigns its argument as given, so null is
 * stored too, and a later call for the same type overwrites the earlier value. No method reads
 * another field, so the calls may come in any order.
 */
package com.solrerio;

import com.portfolio.platform.ApplicationEventListener;
import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.DianaPresetRepository;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.ThemeRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.WatchFaceRepository;
import com.portfolio.platform.data.source.WatchLocalizationRepository;
import com.portfolio.platform.data.source.remote.ApiServiceV2;
import com.portfolio.platform.data.source.remote.GuestApiService;
import com.portfolio.platform.helper.AlarmHelper;
import com.portfolio.platform.helper.AnalyticsHelper;
import com.portfolio.platform.manager.validation.DataValidationManager;

/**
 * Sets PortfolioApp's injected members; the overload is picked by the value's type.
 */
public final class PortfolioApp_MembersInjector {
    /**
     * Private so no instance is made; everything here is static.
     */
    private PortfolioApp_MembersInjector() {
    }

    /**
     * Because these fields are assigned from a different package, they must be public in
     * PortfolioApp; narrowing any of them breaks this class at compile time.
     */
    public static void inject(PortfolioApp app, SharedPreferencesManager value) {
        app.sharedPreferencesManager = value;
    }

    /**
     * The compile-time type of the argument picks the method. A value whose declared type
     * implements two of these types makes the call ambiguous, and one declared as Object matches
     * none.
     */
    public static void inject(PortfolioApp app, UserRepository value) {
        app.userRepository = value;
    }

    public static void inject(PortfolioApp app, SummariesRepository value) {
        app.summariesRepository = value;
    }

    public static void inject(PortfolioApp app, SleepSummariesRepository value) {
        app.sleepSummariesRepository = value;
    }

    public static void inject(PortfolioApp app, AlarmHelper value) {
        app.alarmHelper = value;
    }

    public static void inject(PortfolioApp app, GuestApiService value) {
        app.guestApiService = value;
    }

    public static void inject(PortfolioApp app, AppExecutors value) {
        app.appExecutors = value;
    }

    public static void inject(PortfolioApp app, ApiServiceV2 value) {
        app.apiServiceV2 = value;
    }

    public static void inject(PortfolioApp app, UseCaseHandler value) {
        app.useCaseHandler = value;
    }

    public static void inject(PortfolioApp app, AnalyticsHelper value) {
        app.analyticsHelper = value;
    }

    public static void inject(PortfolioApp app, ApplicationEventListener value) {
        app.applicationEventListener = value;
    }

    public static void inject(PortfolioApp app, DeviceRepository value) {
        app.deviceRepository = value;
    }

    public static void inject(PortfolioApp app, DianaPresetRepository value) {
        app.dianaPresetRepository = value;
    }

    public static void inject(PortfolioApp app, WatchLocalizationRepository value) {
        app.watchLocalizationRepository = value;
    }

    /**
     * DataValidationManager is stored like the rest; no validation happens at injection.
     */
    public static void inject(PortfolioApp app, DataValidationManager value) {
        app.dataValidationManager = value;
    }

    public static void inject(PortfolioApp app, WatchFaceRepository value) {
        app.watchFaceRepository = value;
    }

    public static void inject(PortfolioApp app, ThemeRepository value) {
        app.themeRepository = value;
    }
}
