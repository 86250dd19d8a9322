package com.evlaria.frameworks.buttonservice.log;

import android.content.Context;

import com.evlaria.frameworks.buttonservice.utils.BluetoothUtils;
import com.evlaria.frameworks.buttonservice.utils.LocationUtils;

/**
 * Failure codes the sessions stop with: 1101 Bluetooth off, 1112 location service off, 1113
 * location permission denied.
 */
public final class FailureCode {
    public static final int BLUETOOTH_DISABLED = 1101;
    public static final int LOCATION_SERVICE_DISABLED = 1112;
    public static final int LOCATION_ACCESS_DENIED = 1113;

    private FailureCode() {
    }

    /**
     * Why no device was found: a phone setting that blocks the scan when there is one (Bluetooth
     * first, then the location permission, then the location service), else the given code.
     */
    public static int getFailureCodeNoDeviceFound(Context context, int failureCode) {
        if (!BluetoothUtils.isBluetoothEnable()) {
            return BLUETOOTH_DISABLED;
        }
        if (!LocationUtils.isLocationPermissionGranted(context)) {
            return LOCATION_ACCESS_DENIED;
        }
        if (!LocationUtils.isLocationEnable(context)) {
            return LOCATION_SERVICE_DISABLED;
        }
        return failureCode;
    }
}
