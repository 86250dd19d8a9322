/*
 * Static setters that write collaborators directly into the public fields of a DeviceUtils, one
 * dependency per method, so an injector can fill the object after it is constructed. Each method
 * only assigns its value. No order between the calls is enforced, and none of them checks for
 * null.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.source.FirmwareFileRepository;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.remote.GuestApiService;
import com.portfolio.platform.util.DeviceUtils;

import dagger.MembersInjector;

public final class DeviceUtilsMembersInjector {
    /**
     * Stores the SharedPreferencesManager in mSharePrefs; no user repository field is touched
     * here.
     */
    public static void injectUserRepository(DeviceUtils deviceUtils, SharedPreferencesManager sharedPreferencesManager) {
        deviceUtils.mSharePrefs = sharedPreferencesManager;
    }

    public static void injectFirmwareFileRepository(DeviceUtils deviceUtils, FirmwareFileRepository firmwareFileRepository) {
        deviceUtils.mFirmwareFileRepository = firmwareFileRepository;
    }

    public static void injectDeviceRepository(DeviceUtils deviceUtils, DeviceRepository deviceRepository) {
        deviceUtils.mDeviceRepository = deviceRepository;
    }

    public static void injectGuestApiService(DeviceUtils deviceUtils, GuestApiService guestApiService) {
        deviceUtils.mGuestApiService = guestApiService;
    }
}
