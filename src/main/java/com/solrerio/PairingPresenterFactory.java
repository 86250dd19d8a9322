/*
 * Builds a new PairingPresenter from its ten collaborators on each call and keeps no state of its
 * own.
 */
package com.solrerio;

import com.portfolio.platform.data.source.DeviceRepository;
import com.portfolio.platform.data.source.NotificationsRepository;
import com.portfolio.platform.data.source.local.diana.notification.NotificationSettingsDatabase;
import com.portfolio.platform.ui.device.domain.usecase.LinkDeviceUseCase;
import com.portfolio.platform.uirenew.pairing.scanning.PairingPresenter;
import com.portfolio.platform.usecase.SetNotificationUseCase;

public final class PairingPresenterFactory {
    /**
     * Arguments go to the constructor in the same order with no null checks, so a null
     * collaborator reaches the presenter unchanged. Any change to PairingPresenter's parameter
     * list must be mirrored here.
     */
    public static PairingPresenter create(DeviceListView mPairingView, LinkDeviceUseCase mLinkDeviceUseCase, DeviceRepository mDeviceRepository, NotificationsRepository mNotificationsRepository, GetApps mGetApp, GetAllContactGroupUseCase mGetAllContactGroups, DeviceUseCaseSelector mDeviceSettingFactory, NotificationSettingsDatabase mNotificationSettingsDatabase, SetNotificationUseCase mSetNotificationUseCase, SharedPreferencesManager mSharePrefs) {
        return new PairingPresenter(mPairingView, mLinkDeviceUseCase, mDeviceRepository, mNotificationsRepository, mGetApp, mGetAllContactGroups, mDeviceSettingFactory, mNotificationSettingsDatabase, mSetNotificationUseCase, mSharePrefs);
    }
}
