/*
 * Answers two connectivity questions through Android's ConnectivityManager, using different APIs
 * on each side of API 23 (M). Before M it reads the Wi-Fi manager state and the active
 * NetworkInfo; from M on it reads the active Network's capabilities. isNetworkConnected's flag
 * decides whether a roaming network counts. isNetworkConnectedDefault fills that flag from a bit
 * mask, the way Kotlin default arguments are filled.
 */
package com.solrerio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

public final class NetworkConnectivityUtils {
    public static final NetworkConnectivityUtils INSTANCE = new NetworkConnectivityUtils();

    public static boolean isNetworkConnectedDefault(NetworkConnectivityUtils networkUtils2, Context context, boolean z, int i, Object obj) {
        // Bit value 2 of the mask marks the flag as not passed, so it becomes false; e.g. mask 2
        // with z true still checks with false.
        if ((i & 2) != 0) {
            z = false;
        }
        return networkUtils2.isNetworkConnected(context, z);
    }

    public final boolean isWifiConnected(Context context) {
        Network activeNetwork;
        NetworkCapabilities networkCapabilities;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            WifiManager wifiManager = null;
            // Takes the Wi-Fi service from the application context; a null context or application
            // context gives false.
            if (context != null && (context = context.getApplicationContext()) != null) {
                wifiManager = (WifiManager) context.getSystemService("wifi");
            }
            if (wifiManager != null) {
                WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                // Counts as connected only when Wi-Fi is enabled and the connection info names a
                // network, since network id -1 means none.
                if (!wifiManager.isWifiEnabled() || connectionInfo == null || connectionInfo.getNetworkId() == -1) {
                    return false;
                }
                return true;
            }
            return false;
        } else {
            ConnectivityManager connectivityManager = context != null ? (ConnectivityManager) context.getSystemService("connectivity") : null;
            // Each lookup in this chain can return null, and any null ends in false.
            if (connectivityManager != null && (activeNetwork = connectivityManager.getActiveNetwork()) != null && (networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)) != null && networkCapabilities.hasTransport(1)) {
                return true;
            }
            return false;
        }
    }

    public final boolean isNetworkConnected(Context context, boolean z) {
        Network activeNetwork;
        NetworkCapabilities networkCapabilities;
        NetworkInfo activeNetworkInfo = null;
        // A null context gives a null manager, which makes both branches below return false.
        ConnectivityManager connectivityManager = context != null ? (ConnectivityManager) context.getSystemService("connectivity") : null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // With z true, any active network that has capabilities counts; with z false it must
            // also have capability 18.
            if (!(connectivityManager == null || (activeNetwork = connectivityManager.getActiveNetwork()) == null || (networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)) == null || (!z && !networkCapabilities.hasCapability(18)))) {
                return true;
            }
            return false;
        }
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        // Before M the same rule is applied to NetworkInfo: the network must be connected, and
        // roaming is refused unless z is true.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && (z || !activeNetworkInfo.isRoaming())) {
            return true;
        }
        return false;
    }
}
