/*
 * Assigns the injected fields of a WatchAppCommuteTimeManager, with one static overload per
 * dependency. The compile-time type of the value decides which overload runs and so which field is
 * written. Each call just stores the reference on the target, with no check and no other effect,
 * and the calls can come in any order.
 */
package com.solrerio;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.LocationSource;
import com.portfolio.platform.data.source.DianaPresetRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.remote.ApiServiceV2;
import com.portfolio.platform.service.watchapp.commute.WatchAppCommuteTimeManager;

/**
 * Sets WatchAppCommuteTimeManager's injected members; the overload is picked by the value's type.
 */
public final class WatchAppCommuteTimeManager_MembersInjector {
    /**
     * Private constructor: the class only holds static methods and is never instantiated.
     */
    private WatchAppCommuteTimeManager_MembersInjector() {
    }

    /**
     * Each overload replaces whatever its field held before, so calling one twice keeps the last
     * value.
     */
    public static void inject(WatchAppCommuteTimeManager target, PortfolioApp value) {
        target.mPortfolioApp = value;
    }

    public static void inject(WatchAppCommuteTimeManager target, ApiServiceV2 value) {
        target.mApiServiceV2 = value;
    }

    public static void inject(WatchAppCommuteTimeManager target, LocationSource value) {
        target.mLocationSource = value;
    }

    public static void inject(WatchAppCommuteTimeManager target, UserRepository value) {
        target.userRepository = value;
    }

    public static void inject(WatchAppCommuteTimeManager target, SharedPreferencesManager value) {
        target.watchAppRepository = value;
    }

    public static void inject(WatchAppCommuteTimeManager target, LocalBroadcastManager value) {
        target.sharedPreferences = value;
    }

    public static void inject(WatchAppCommuteTimeManager target, DianaPresetRepository value) {
        target.mDianaPresetRepository = value;
    }

    public static void inject(WatchAppCommuteTimeManager target, DurationUtils value) {
        target.appSettings = value;
    }
}
