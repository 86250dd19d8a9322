/*
 * Builds an UpdateFirmwarePresenter from its view and six dependencies, handed in as resolved
 * values rather than providers, so the caller decides when each is fetched.
 */
package com.solrerio;

import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.UserRepository;
import com.portfolio.platform.ui.device.domain.usecase.DownloadFirmwareByDeviceModelUsecase;
import com.portfolio.platform.ui.device.domain.usecase.UpdateFirmwareUsecase;
import com.portfolio.platform.uirenew.onboarding.ota.UpdateFirmwarePresenter;

public final class UpdateFirmwarePresenter_Factory {
    /**
     * Passes the seven arguments in the same order to the constructor and returns a new presenter
     * on every call.
     */
    public static UpdateFirmwarePresenter newInstance(ExploreView view, DeviceRepository deviceRepository, UserRepository userRepository, DeviceUseCaseSelector deviceSettingFactory, SharedPreferencesManager sharedPreferencesManager, UpdateFirmwareUsecase updateFirmwareUsecase, DownloadFirmwareByDeviceModelUsecase downloadFirmwareUsecase) {
        return new UpdateFirmwarePresenter(view, deviceRepository, userRepository, deviceSettingFactory, sharedPreferencesManager, updateFirmwareUsecase, downloadFirmwareUsecase);
    }
}
