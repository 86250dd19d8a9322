package com.solrerio;

/**
 * Module of the pairing screen: hands the device list view (PairingFragment) to its presenter.
 */
public final class PairingModule {
    public final DeviceListView view;

    public PairingModule(DeviceListView view) {
        this.view = view;
    }

    public final DeviceListView provideDeviceListView() {
        return this.view;
    }
}
