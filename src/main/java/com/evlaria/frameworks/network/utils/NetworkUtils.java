/*
 * Static helpers that read the device's network state. getIPAddress walks every network interface
 * and returns the first non-loopback address of the requested family. The three boolean checks ask
 * the system ConnectivityManager whether a given network type, or any network, is connected or
 * connecting. No state is kept between calls, and each method returns an empty string or false
 * when no service or match is found.
 */
package com.evlaria.frameworks.network.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class NetworkUtils {
    /**
     * Get device IP Address
     *
     * @param useIPv4 true : IPv4, false : IPv6
     * @return the first non-loopback address of the requested kind, or an empty string if none is found
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            // getNetworkInterfaces returns null when the device has no interfaces, so
            // Collections.list throws here; the catch below turns that into the empty result.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress().toUpperCase();
                        boolean isIPv4 = Pattern.compile("^(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$").matcher(sAddr).matches();
                        if (useIPv4) {
                            if (isIPv4) {
                                return sAddr;
                            }
                        } else {
                            if (!isIPv4) {
                                // For "FE80::1%WLAN0", the '%' is at index 7, so the result is
                                // "FE80::1".
                                int delim = sAddr.indexOf('%'); // drop IPv6 zone index suffix
                                return delim < 0 ? sAddr : sAddr.substring(0, delim);
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when no address of the requested family exists or when any exception was
        // swallowed above.
        return "";
    }

    public static boolean is3g(Context context) {
        boolean isRes = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return isRes;
        }
        // The type constant passed here chooses which network is checked; a null result means the
        // device has no network of that type.
        android.net.NetworkInfo networkInfo = connectivityManager.getNetworkInfo(0);
        // Passes only when the info exists and reports connected or connecting.
        if (!(networkInfo == null || !networkInfo.isConnectedOrConnecting())) {
            isRes = true;
        }
        return isRes;
    }

    public static boolean isNetworkAvailable(Context context) {
        boolean isAvailable = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        android.net.NetworkInfo[] networkInfoAll = connectivityManager.getAllNetworkInfo();
        if (networkInfoAll != null) {
            for (android.net.NetworkInfo networkInfo : networkInfoAll) {
                // A network that is still connecting also counts as available, and the loop stops
                // at the first match.
                if (networkInfo.getState() == android.net.NetworkInfo.State.CONNECTED || networkInfo.getState() == android.net.NetworkInfo.State.CONNECTING) {
                    isAvailable = true;
                    break;
                }
            }
        }
        return isAvailable;
    }

    public static boolean isWifi(Context context) {
        boolean isRes = false;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return isRes;
        }
        android.net.NetworkInfo networkInfo = connectivityManager.getNetworkInfo(1);
        // The type constant differs from is3g's; the same null and connected-or-connecting checks
        // decide the result.
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            return isRes;
        }
        isRes = true;
        return isRes;
    }

}
