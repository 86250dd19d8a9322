/*
 * Obtains the device list view from a PairingModule and throws NullPointerException if the module
 * returns null.
 */
package com.solrerio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PairingDeviceListViewFactory {
    public static DeviceListView provide(PairingModule pairingModule) {
        DeviceListView view = pairingModule.provideDeviceListView();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
