/*
 * Builds a FindDevicePresenter from its nine collaborators, passing each to the constructor in the
 * order received. It keeps no state and creates a new presenter on each call.
 */
package com.solrerio;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.portfolio.platform.PortfolioApp;
import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.ui.device.locate.map.usecase.GetAddress;
import com.portfolio.platform.uirenew.watchsetting.finddevice.FindDevicePresenter;

import dagger.internal.Factory;

public final class FindDevicePresenterFactory {
    /**
     * The parameter order mirrors the presenter constructor, so adding or reordering a constructor
     * parameter needs the same change here.
     */
    public static FindDevicePresenter newInstance(
            LocalBroadcastManager commuteSettingsHelper,
            DeviceRepository deviceRepository,
            SharedPreferencesManager sharedPreferencesManager,
            FindDeviceView findDeviceHelper,
            GetLocationUseCase getLocationUseCase,
            LoadLocationUseCase loadLocationUseCase,
            GetAddress getAddress,
            GetRssiUseCase getRssiUseCase,
            PortfolioApp portfolioApp) {
        return new FindDevicePresenter(
                commuteSettingsHelper,
                deviceRepository,
                sharedPreferencesManager,
                findDeviceHelper,
                getLocationUseCase,
                loadLocationUseCase,
                getAddress,
                getRssiUseCase,
                portfolioApp);
    }
}
