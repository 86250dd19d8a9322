/*
 * Abstract base for a device adapter that keeps a context, a serial and a replaceable MAC address,
 * and leaves battery, firmware, version, locale, connection-state, key and feature queries to
 * subclasses. Its log method sends each message to up to three sinks: the device's active MFLog if
 * the manager has one for this serial, the local debug logger, and the remote logger under the BLE
 * component.
 */
package com.evlaria.frameworks.buttonservice.communite.ble;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.evlaria.frameworks.buttonservice.enums.HeartRateMode;
import com.evlaria.frameworks.buttonservice.log.FLogger;
import com.evlaria.frameworks.buttonservice.log.ILocalFLogger;
import com.evlaria.frameworks.buttonservice.log.MFLog;
import com.evlaria.frameworks.buttonservice.log.MFLogManager;
import com.evlaria.frameworks.buttonservice.model.vibration.VibrationStrengthObj;

public abstract class BleAdapter {
    public static final Companion Companion = new Companion(null);
    /**
     * Class simple name, used as the tag for both local and remote log entries.
     */
    public static final String TAG;
    public final Context context;
    /**
     * Not final, because setMacAddress can replace it after construction.
     */
    public String macAddress;
    public final HeartRateMode heartRateMode;
    public final String serial;

    static {
        String simpleName = BleAdapter.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "BleAdapter::class.java.simpleName");
        TAG = simpleName;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public abstract void closeConnection(FLogger.Session session, boolean force);

    public abstract int getBatteryLevel();

    public abstract String getCurrentWatchParamVersion();

    public abstract String getDeviceModel();

    public abstract String getFirmwareVersion();

    public abstract int getGattState();

    public final Context getContext() {
        return this.context;
    }

    /**
     * The constructor always sets NONE here, so a subclass must override this getter to report
     * another mode.
     */
    public HeartRateMode getHeartRateMode() {
        return this.heartRateMode;
    }

    public abstract int getHidState();

    public abstract String getLocale();

    public abstract String getLocaleVersion();

    public final String getMacAddress() {
        return this.macAddress;
    }

    public abstract short getMicroAppMajorVersion();

    public abstract short getMicroAppMinorVersion();

    public final String getSerial() {
        return this.serial;
    }

    public abstract byte getSupportedWatchParamMajor();

    public abstract byte getSupportedWatchParamMinor();

    public abstract String getSupportedWatchParamVersion();

    public abstract byte[] getTSecretKey();

    public abstract VibrationStrengthObj getVibrationStrength();

    public abstract boolean isDeviceReady();

    public abstract <T> T isSupportedFeature(Class<T> featureClass);

    /**
     * All three arguments are checked for null and the call throws if any is null.
     */
    public BleAdapter(Context context, String serial, String macAddress) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(serial, "serial");
        Intrinsics.checkParameterIsNotNull(macAddress, "macAddress");
        this.context = context;
        this.serial = serial;
        this.macAddress = macAddress;
        this.heartRateMode = HeartRateMode.NONE;
    }

    public final void setMacAddress(String macAddress) {
        Intrinsics.checkParameterIsNotNull(macAddress, "<set-?>");
        this.macAddress = macAddress;
    }

    /**
     * For the two on-device sinks, the message is prefixed with the serial in brackets, e.g.
     * serial ABC and message hi give "[ABC] hi". The remote sink gets the raw message, with the
     * serial passed as a separate argument.
     */
    public final void log(FLogger.Session session, String message) {
        Intrinsics.checkParameterIsNotNull(session, "logSession");
        Intrinsics.checkParameterIsNotNull(message, "message");
        // The per-device log is optional: with no active log for this serial, only the local and
        // remote sinks receive the message.
        MFLog activeLog = MFLogManager.getInstance(this.context).getActiveLog(this.serial);
        if (activeLog != null) {
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            sb.append(this.serial);
            sb.append("] ");
            sb.append(message);
            activeLog.log(sb.toString());
        }
        ILocalFLogger local = FLogger.INSTANCE.getLocal();
        String tag = TAG;
        StringBuilder localSb = new StringBuilder();
        localSb.append('[');
        localSb.append(this.serial);
        localSb.append("] ");
        localSb.append(message);
        local.d(tag, localSb.toString());
        FLogger.INSTANCE.getRemote().i(FLogger.Component.BLE, session, this.serial, TAG, message);
    }
}
