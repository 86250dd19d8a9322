/*
 * Writes an MFDeviceService's dependencies into its fields, with one static overload per
 * dependency type. The compiler picks the target field from the static type of the second
 * argument, so a wrongly typed value fails to compile rather than landing in the wrong field. Each
 * of the twenty overloads is a bare assignment with no null check or copy, and a second call for
 * the same type overwrites the first. The calls touch different fields and can run in any order.
 * Any field the caller never sets keeps whatever value the service already gave it.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.ActivitiesRepository;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.FitnessDataRepository;
import com.portfolio.platform.data.source.GoalTrackingRepository;
import com.portfolio.platform.data.source.HeartRateSampleRepository;
import com.portfolio.platform.data.source.HeartRateSummaryRepository;
import com.portfolio.platform.data.source.HybridPresetRepository;
import com.portfolio.platform.data.source.MicroAppRepository;
import com.portfolio.platform.data.source.SleepSessionsRepository;
import com.portfolio.platform.data.source.SleepSummariesRepository;
import com.portfolio.platform.data.source.SummariesRepository;
import com.portfolio.platform.data.source.ThirdPartyRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.WorkoutSessionRepository;
import com.portfolio.platform.helper.AnalyticsHelper;
import com.portfolio.platform.helper.WatchParamHelper;
import com.portfolio.platform.service.MFDeviceService;

/**
 * Sets MFDeviceService's injected members; the overload is picked by the value's type.
 */
public final class MFDeviceService_MembersInjector {
    /**
     * Private, so no instance can be made outside the class; every member is static.
     */
    private MFDeviceService_MembersInjector() {
    }

    /**
     * The overloads differ only in the second parameter's type, so a bare null argument is
     * ambiguous and will not compile; cast it to the wanted type to pick the field.
     */
    public static void inject(MFDeviceService service, SharedPreferencesManager value) {
        service.sharedPreferencesManager = value;
    }

    public static void inject(MFDeviceService service, DeviceRepository value) {
        service.deviceRepository = value;
    }

    public static void inject(MFDeviceService service, ActivitiesRepository value) {
        service.activitiesRepository = value;
    }

    public static void inject(MFDeviceService service, SummariesRepository value) {
        service.summariesRepository = value;
    }

    public static void inject(MFDeviceService service, SleepSessionsRepository value) {
        service.sleepSessionsRepository = value;
    }

    public static void inject(MFDeviceService service, SleepSummariesRepository value) {
        service.sleepSummariesRepository = value;
    }

    public static void inject(MFDeviceService service, UserRepository value) {
        service.userRepository = value;
    }

    public static void inject(MFDeviceService service, HybridPresetRepository value) {
        service.hybridPresetRepository = value;
    }

    public static void inject(MFDeviceService service, MicroAppRepository value) {
        service.microAppRepository = value;
    }

    public static void inject(MFDeviceService service, HeartRateSampleRepository value) {
        service.heartRateSampleRepository = value;
    }

    public static void inject(MFDeviceService service, HeartRateSummaryRepository value) {
        service.heartRateSummaryRepository = value;
    }

    public static void inject(MFDeviceService service, WorkoutSessionRepository value) {
        service.workoutSessionRepository = value;
    }

    /**
     * FitnessHelper is not a repository, but it is picked by its type the same way as the
     * repositories.
     */
    public static void inject(MFDeviceService service, FitnessHelper value) {
        service.fitnessHelper = value;
    }

    public static void inject(MFDeviceService service, GoalTrackingRepository value) {
        service.goalTrackingRepository = value;
    }

    /**
     * The executors go into appExecutors. Overload resolution still needs the declared type to be
     * AppExecutors, not a supertype such as Object.
     */
    public static void inject(MFDeviceService service, AppExecutors value) {
        service.appExecutors = value;
    }

    public static void inject(MFDeviceService service, AnalyticsHelper value) {
        service.analyticsHelper = value;
    }

    /**
     * The application instance goes into the field named app, not into a field named after its
     * type.
     */
    public static void inject(MFDeviceService service, PortfolioApp value) {
        service.app = value;
    }

    public static void inject(MFDeviceService service, ThirdPartyRepository value) {
        service.thirdPartyRepository = value;
    }

    public static void inject(MFDeviceService service, FitnessDataRepository value) {
        service.fitnessDataRepository = value;
    }

    /**
     * This is the last of the twenty setters; adding a dependency to the service means adding
     * another overload with a type distinct from these.
     */
    public static void inject(MFDeviceService service, WatchParamHelper value) {
        service.watchParamHelper = value;
    }
}
