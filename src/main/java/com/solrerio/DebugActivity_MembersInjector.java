/*
 * Sets DebugActivity's injected fields one at a time, with each static inject writing a single
 * value into its field and doing nothing else.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.source.FirmwareFileRepository;
import com.portfolio.platform.data.source.DianaPresetRepository;
import com.portfolio.platform.data.source.remote.GuestApiService;
import com.portfolio.platform.service.ShakeFeedbackService;
import com.portfolio.platform.ui.debug.DebugActivity;

/**
 * Sets DebugActivity's injected members; the overload is picked by the value's type.
 */
public final class DebugActivity_MembersInjector {
    /**
     * A private constructor, because the class only holds static methods.
     */
    private DebugActivity_MembersInjector() {
    }

    /**
     * The value goes straight into the field, with no check and no copy.
     */
    public static void inject(DebugActivity target, SharedPreferencesManager value) {
        target.sharedPreferencesManager = value;
    }

    public static void inject(DebugActivity target, FirmwareFileRepository value) {
        target.firmwareFileRepository = value;
    }

    public static void inject(DebugActivity target, GuestApiService value) {
        target.guestApiService = value;
    }

    public static void inject(DebugActivity target, DianaPresetRepository value) {
        target.dianaPresetRepository = value;
    }

    public static void inject(DebugActivity target, ShakeFeedbackService value) {
        target.shakeFeedbackService = value;
    }

    public static void inject(DebugActivity target, OtaToSpecificFirmwareUseCase value) {
        target.otaToSpecificFirmwareUseCase = value;
    }

    /**
     * This overload writes the DeviceUseCaseSelector into the field named deviceSettingFactory.
     */
    public static void inject(DebugActivity target, DeviceUseCaseSelector value) {
        target.deviceSettingFactory = value;
    }
}
