package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.DeviceDao;
import com.portfolio.platform.data.source.NotificationsRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.local.hybrid.microapp.HybridPresetDao;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DianaCustomizeEditDependencies {
    static {
        // Builds a Companion and discards it. Companion holds no state, and its DefaultConstructorMarker argument is
        // ignored.
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Each argument goes through Intrinsics.checkParameterIsNotNull with a name label. The constructor keeps no reference to
     * any of them.
     */
    public DianaCustomizeEditDependencies(SharedPreferencesManager sharedPreferencesManager, UserRepository userRepository, HybridPresetDao hybridPresetDao, DeviceDao deviceDao, NotificationsRepository notificationsRepository, PortfolioApp portfolioApp) {
        Intrinsics.checkParameterIsNotNull(sharedPreferencesManager, "mSharedPrefs");
        Intrinsics.checkParameterIsNotNull(userRepository, "mUserRepository");
        Intrinsics.checkParameterIsNotNull(hybridPresetDao, "mHybridPresetDao");
        Intrinsics.checkParameterIsNotNull(deviceDao, "mDeviceDao");
        Intrinsics.checkParameterIsNotNull(notificationsRepository, "mNotificationsRepository");
        Intrinsics.checkParameterIsNotNull(portfolioApp, "mApp");
    }
}
