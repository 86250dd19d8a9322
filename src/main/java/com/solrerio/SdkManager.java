/*
 * Process-wide singleton for setting up the Bluetooth SDK. init checks the hardware and the
 * context, stores the application context, then prepares the database, HID profile, Bluetooth
 * receivers and native libraries. isReady reports whether SdkContext holds an app context. The
 * remaining methods return static settings or forward the user id and log endpoint to SdkContext
 * and DeviceInfoRegistry.
 */
package com.solrerio;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.solrerio.blesdk.adapter.BluetoothLeAdapter;
import com.solrerio.blesdk.obfuscated.HidProfile;
import kotlin.jvm.internal.Intrinsics;

public final class SdkManager {
    public static final SdkManager instance = new SdkManager();
    public static final String TAG = "SDKManager";
    /**
     * Returned by getSessionTimeout. Because it is a non-final static, any write changes it for
     * the whole process.
     */
    public static long sessionTimeout = 1800000;
    /**
     * Interval, in milliseconds, at which the device sends its heartbeat; written to the device
     * when it is made ready.
     */
    public static long heartbeatInterval = 60000;

    public final void setLogEndpoint(AccessCredentials sdkLogEndpoint) {
        Intrinsics.checkParameterIsNotNull(sdkLogEndpoint, "sdkLogEndpoint");
        SdkContext.instance.setConfig(sdkLogEndpoint);
    }

    public final String getApiKey() {
        return null;
    }

    public final long getSessionTimeout() {
        return sessionTimeout;
    }

    public final long getHeartbeatInterval() {
        return heartbeatInterval;
    }

    public final String getSdkVersion() {
        return SdkContext.instance.getSdkVersion();
    }

    /**
     * Throws IllegalStateException when the device has no Bluetooth adapter. Throws
     * IllegalArgumentException unless the context passed in is its own application context, so an
     * Activity context is rejected. The context is stored before any other setup step.
     */
    public final void init(Context context) throws IllegalArgumentException, IllegalStateException {
        Intrinsics.checkParameterIsNotNull(context, "applicationContext");
        if (BluetoothAdapter.getDefaultAdapter() != null) {
            if (context == context.getApplicationContext()) {
                SdkContext.instance.setAppContext(context);
                // The files read from the watch are kept in the SDK's database, opened with its context.
                com.solrerio.blesdk.database.SdkDatabase.companion.getDatabase();
                LogDispatcher.instance.debug(TAG, "init: sdkVersion=5.9.3-production-release");
                HidProfile.INSTANCE.setUp(context);
                BluetoothLeAdapter.INSTANCE.initReceivers(context);
                // The native libraries load only after every earlier step has succeeded. A missing
                // library makes System.loadLibrary throw UnsatisfiedLinkError.
                System.loadLibrary("FitnessAlgorithm");
                System.loadLibrary("EllipticCurveCrypto");
                return;
            }
            throw new IllegalArgumentException("Invalid application context.");
        }
        throw new IllegalStateException("Bluetooth is not supported on this hardware platform.");
    }

    public final boolean isReady() {
        if (SdkContext.instance.getAppContext() == null) {
            return false;
        }
        return true;
    }

    /**
     * Writes the same id to SdkContext as its device id and to the registry's SDK config, so the
     * two agree.
     */
    public final void setUserId(String str) {
        Intrinsics.checkParameterIsNotNull(str, "value");
        SdkContext.instance.setDeviceId(str);
        DeviceInfoRegistry.instance.getSdkConfig().setUserId(str);
    }
}
