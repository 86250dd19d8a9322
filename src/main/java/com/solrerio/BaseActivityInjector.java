/*
 * Static setters that each assign one dependency to a field of a BaseActivity, replacing any
 * earlier value. The five setters are independent, so their order does not matter. A field whose
 * setter is not called keeps its previous value.
 */
package com.solrerio;

import com.portfolio.platform.MigrationManager;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.ui.BaseActivity;

import dagger.MembersInjector;

/**
 * Holds no state; each method writes into the activity it is given.
 */
public final class BaseActivityInjector {
    public static void injectSharedPreferences(BaseActivity baseActivity, SharedPreferencesManager sharedPreferencesManager) {
        baseActivity.sharedPreferencesManager = sharedPreferencesManager;
    }

    public static void injectGetRssiUseCase(BaseActivity baseActivity, GetRssiUseCase getRssiUseCase) {
        baseActivity.getRssiUseCase = getRssiUseCase;
    }

    public static void injectMigrationManager(BaseActivity baseActivity, MigrationManager migrationManager) {
        baseActivity.migrationManager = migrationManager;
    }

    public static void injectDeviceRepository(BaseActivity baseActivity, DeviceRepository deviceRepository) {
        baseActivity.deviceRepository = deviceRepository;
    }

    public static void injectUserRepository(BaseActivity baseActivity, UserRepository userRepository) {
        baseActivity.userRepository = userRepository;
    }
}
