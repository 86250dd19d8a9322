/*
 * Defines the screen contract used with a PairingPresenter during device scanning and pairing. It
 * covers loading indicators and dialogs, Bluetooth-off and retry states, lists of found or paired
 * devices, per-serial connection and setting updates, error and message dialogs, and permission
 * requests. Permission-error reporting is inherited from PermissionErrorView, typed by the
 * presenter.
 */
package com.solrerio;

import com.evlaria.frameworks.buttonservice.model.ShineDevice;

import java.util.List;

import kotlin.Pair;

import com.portfolio.platform.uirenew.pairing.scanning.PairingPresenter;
import com.portfolio.platform.enums.PermissionCodes;

public interface DeviceListView extends PermissionErrorView<PairingPresenter> {
    void dismissDialog();

    void hideLoadingDialog();

    void setDeviceConnected(String serial, boolean connected);

    void setLoading(boolean loading);

    void showBluetoothOff();

    void showLoadingDialog();

    void showDeviceName(String deviceName);

    void showDeviceRemoved(String serial);

    void showDeviceSerial(String serial);

    void showSwitchDeviceWorkoutDialog(String serial);

    /**
     * Each device arrives in a kotlin Pair with an accompanying string chosen by the caller.
     */
    void showDevices(List<Pair<ShineDevice, String>> devices);

    void showEmpty();

    void showErrorDialog(int errorCode, String title, String message);

    void showLoading();

    void showMessage(int code, String message);

    void showPairedDevices(List<Pair<ShineDevice, String>> devices);

    void showRetry();

    void showSerials(List<String> serials);

    void showSuccess();

    void updateDeviceConnection(String serial, boolean connected);

    void updateDeviceSetting(String serial, boolean enabled, boolean active);

    void requestPermissions(PermissionCodes... permissionCodes);
}
