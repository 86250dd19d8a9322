package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.DeviceDao;
import com.portfolio.platform.data.source.NotificationsRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.data.source.local.hybrid.microapp.HybridPresetDao;

public final class DianaCustomizeEditDependencies {
    static {
        // Builds a Companion and discards it. Companion holds no state, and its er4 argument is
        // ignored.
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(er4 marker) {
            this();
        }
    }

    /**
     * Each argument goes through jr4.b with a name label. The constructor keeps no reference to
     * any of them.
     */
    public DianaCustomizeEditDependencies(SharedPreferencesManager sharedPreferencesManager, UserRepository userRepository, HybridPresetDao hybridPresetDao, DeviceDao deviceDao, NotificationsRepository notificationsRepository, PortfolioApp portfolioApp) {
        jr4.b(sharedPreferencesManager, "mSharedPrefs");
        jr4.b(userRepository, "mUserRepository");
        jr4.b(hybridPresetDao, "mHybridPresetDao");
        jr4.b(deviceDao, "mDeviceDao");
        jr4.b(notificationsRepository, "mNotificationsRepository");
        jr4.b(portfolioApp, "mApp");
    }
}
