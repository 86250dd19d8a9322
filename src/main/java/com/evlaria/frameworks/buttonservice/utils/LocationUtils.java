/*
 * Answers whether a BLE scan can go ahead as far as location goes: whether the device's location
 * setting is on and whether this app holds the location permissions. Each method is a stateless
 * query on the given Context, so it can be called again at any time and reflects the current
 * setting.
 */
package com.evlaria.frameworks.buttonservice.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Process;

/**
 * Location checks that a BLE scan needs: the location service and the location permissions.
 */
public final class LocationUtils {

    private LocationUtils() {
    }

    public static boolean isLocationEnable(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // No location service gives false instead of a null dereference.
        if (manager == null) {
            return false;
        }
        // From Android P one call answers for the whole setting; earlier versions are asked per
        // provider, and either GPS or network being on counts as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return manager.isLocationEnabled();
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static boolean isLocationPermissionGranted(Context context) {
        // Coarse location alone is enough to return true.
        return isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Before Android Q the foreground permission also covers the background.
     */
    public static boolean isBackgroundLocationPermissionGranted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return isGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        return isLocationPermissionGranted(context);
    }

    /**
     * checkPermission with this process's own pid and uid checks the app itself, not a calling
     * process.
     */
    private static boolean isGranted(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }
}
