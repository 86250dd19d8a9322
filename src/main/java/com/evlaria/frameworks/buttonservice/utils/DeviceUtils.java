package com.evlaria.frameworks.buttonservice.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Remembers which MAC address belongs to which serial, so a scanned watch that reports no serial
 * can still be told by its MAC. The service records each pair the app hands it.
 */
public final class DeviceUtils {
    private static final String PREFERENCES = "com.evlaria.frameworks.buttonservice.device_mac_addresses";
    private static DeviceUtils instance;

    private DeviceUtils() {
    }

    public static synchronized DeviceUtils getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceUtils();
        }
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void saveMacAddress(Context context, String serial, String macAddress) {
        if (!TextUtils.isEmpty(serial) && !TextUtils.isEmpty(macAddress)) {
            prefs(context).edit().putString(macAddress, serial).apply();
        }
    }

    /**
     * The serial last recorded for this MAC address, or "" when none is known.
     */
    public String getSerial(Context context, String macAddress) {
        if (TextUtils.isEmpty(macAddress)) {
            return "";
        }
        return prefs(context).getString(macAddress, "");
    }
}
