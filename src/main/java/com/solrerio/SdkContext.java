/*
 * Holds process-wide SDK state in static fields: a weak reference to the application context, a
 * device id, access credentials, and the OS version and device model read once from Build, with
 * "Unknown" as the fallback. setConfig stores new credentials and gives each of three upload
 * threads its own endpoint under the base URL. The instance methods, reached through the instance
 * field, read or write these statics.
 */
package com.solrerio;

import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.TimeZone;

public final class SdkContext {
    /**
     * Weak, so the context can still be collected; getAppContext returns null before setAppContext
     * runs or after collection.
     */
    public static WeakReference<Context> appContextRef = null;
    public static String deviceId = new String();
    public static AccessCredentials config = new AccessCredentials("", "", "");
    public static final String osVersion;
    public static final String deviceModel;
    public static final SdkContext instance = new SdkContext();

    static {
        new AccessCredentials("", "", "");
        String release = Build.VERSION.RELEASE;
        if (release == null) {
            release = "Unknown";
        }
        osVersion = release;
        String model = Build.MODEL;
        if (model == null) {
            model = "Unknown";
        }
        deviceModel = model;
    }

    /** The SDK's version name, the one its init log reports. */
    public final String getSdkVersion() {
        return "5.9.3-production-release";
    }

    public final Context getAppContext() {
        WeakReference<Context> weakReference = appContextRef;
        if (weakReference != null) {
            return (Context) weakReference.get();
        }
        return null;
    }

    public final void setAppContext(Context context) {
        // Keeps only the application context, not the context passed in; a null application
        // context leaves any earlier reference in place.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            appContextRef = new WeakReference<>(applicationContext);
        }
    }

    public final void setConfig(AccessCredentials value) {
        config = value;
        // Each uploader gets the base URL plus its own path and the same keys: a base X becomes
        // X/sdk_log, X/raw_minute_data and X/raw_hardware_log.
        LogUploadThread sdkLogUploader = SdkEventLogger.instance;
        sdkLogUploader.uploadLogsTo(new AccessCredentials(config.getUrl() + "/sdk_log", config.getAccessKey(), config.getSecretKey()));
        LogUploadThread rawMinuteDataUploader = RawMinuteDataConfig.instance;
        rawMinuteDataUploader.uploadLogsTo(new AccessCredentials(config.getUrl() + "/raw_minute_data", config.getAccessKey(), config.getSecretKey()));
        LogUploadThread rawHardwareLogUploader = RawHardwareLog.instance;
        rawHardwareLogUploader.uploadLogsTo(new AccessCredentials(config.getUrl() + "/raw_hardware_log", config.getAccessKey(), config.getSecretKey()));
    }

    public final void setDeviceId(String str) {
        deviceId = str;
    }

    public final String getOsVersion() {
        return osVersion;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getDeviceModel() {
        return deviceModel;
    }

    public final int getTimeZoneOffsetMinutes() {
        // Takes the offset at the current instant, so daylight saving applies, and converts
        // milliseconds to minutes: 19800000 gives 330, and -12600000 gives -210.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000 / 60;
    }
}
