package com.portfolio.platform.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app still needs before it can talk to the watch or run a feature: Bluetooth on, the
 * location service on, the location permissions granted. The _FEATURE_ variants are the ones a
 * feature (weather, commute time...) asks for rather than the connection itself.
 */
public enum PermissionCodes {
    BLUETOOTH_OFF,
    LOCATION_SERVICE_OFF,
    LOCATION_SERVICE_FEATURE_OFF,
    LOCATION_PERMISSION_OFF,
    LOCATION_PERMISSION_FEATURE_OFF,
    BACKGROUND_LOCATION_PERMISSION_OFF;

    /**
     * Maps the codes that the device service reports as required permissions (1101 Bluetooth off,
     * 1112 location service off, 1113 location permission missing) to these values, in order and
     * without repeats; other codes are skipped.
     */
    public static ArrayList<PermissionCodes> convertBLEPermissionErrorCode(List<Integer> errorCodes) {
        ArrayList<PermissionCodes> result = new ArrayList<>();
        if (errorCodes == null) {
            return result;
        }
        for (Integer code : errorCodes) {
            PermissionCodes permissionCode = null;
            if (code == null) {
                continue;
            }
            switch (code) {
                case 1101:
                    permissionCode = BLUETOOTH_OFF;
                    break;
                case 1112:
                    permissionCode = LOCATION_SERVICE_OFF;
                    break;
                case 1113:
                    permissionCode = LOCATION_PERMISSION_OFF;
                    break;
                default:
                    break;
            }
            if (permissionCode != null && !result.contains(permissionCode)) {
                result.add(permissionCode);
            }
        }
        return result;
    }
}
