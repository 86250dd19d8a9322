/*
 * Builds a HomePresenter from the home view and eleven collaborators in one static call. It passes
 * each argument straight through in the order given, with no checks and no state of its own.
 */
package com.solrerio;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.ServerSettingRepository;
import com.portfolio.platform.ui.device.domain.usecase.UpdateFirmwareUsecase;
import com.portfolio.platform.uirenew.home.HomePresenter;
import com.portfolio.platform.util.UserUtils;

public final class HomePresenterFactory {
    public static HomePresenter newInstance(HomeView view, SharedPreferencesManager sharedPreferencesManager, DeviceRepository deviceRepository, PortfolioApp app, UpdateFirmwareUsecase updateFirmwareUsecase, UseCaseHandler useCaseHandler, DeviceUseCaseSelector deviceSettingFactory, GetServerSettingUseCase getServerSettingUseCase, UserUtils userUtils, ServerSettingRepository serverSettingRepository, GetZendeskInformation getZendeskInformationUseCase, InAppManager inAppManager) {
        // Each argument goes to the constructor in the same position, so a change to
        // HomePresenter's constructor needs the same change here.
        return new HomePresenter(view, sharedPreferencesManager, deviceRepository, app, updateFirmwareUsecase, useCaseHandler, deviceSettingFactory, getServerSettingUseCase, userUtils, serverSettingRepository, getZendeskInformationUseCase, inAppManager);
    }
}
