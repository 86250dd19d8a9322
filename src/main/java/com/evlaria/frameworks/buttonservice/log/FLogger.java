/*
 * Holds one process-wide local logger and one remote logger in static fields, reachable through
 * the static getters or the INSTANCE facade. Instance.init reads the debuggable bit from the app's
 * ApplicationInfo and sets up the local logger before the remote one. The update methods then pass
 * changed device, app, config and session details to the remote logger only. Until init runs,
 * LocalFLogger drops every call. The nested enums give the names Gson writes for sessions,
 * components and levels.
 */
package com.evlaria.frameworks.buttonservice.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import com.evlaria.frameworks.buttonservice.log.model.ActiveDeviceInfo;
import com.evlaria.frameworks.buttonservice.log.model.AppLogInfo;
import com.evlaria.frameworks.buttonservice.log.model.CloudLogConfig;
import com.evlaria.frameworks.buttonservice.log.model.SessionDetailInfo;

/**
 *  Serve granular logging.
 *  2 features:
 *      - Serve Local Logs
 *      - Serve Remote Logs
 *  The Local logs will be store as: Date - Tag: Message format.
 **/

public final class FLogger {
  public static final Instance INSTANCE = new Instance();
  /**
   * Both loggers are created once, at class load. init configures these same objects rather than
   * replacing them, so references taken earlier stay valid.
   */
  public static final ILocalFLogger local = new LocalFLogger();
  public static final IRemoteFLogger remote = new RemoteFLogger();

  public static ILocalFLogger getLocal() {
    return local;
  }

  public static IRemoteFLogger getRemote() {
    return remote;
  }

  /**
   * Static shortcut with the same null check and forwarding as Instance.updateActiveDeviceInfo.
   */
  public static void updateActiveDeviceInfo(ActiveDeviceInfo activeDeviceInfo) {
    INSTANCE.updateActiveDeviceInfo(activeDeviceInfo);
  }

  /**
   * The facade object behind INSTANCE: Kotlin reads FLogger.getLocal() statically and
   * FLogger.INSTANCE.getLocal() on this object, and both must resolve.
   */
  public static final class Instance {
  public final ILocalFLogger getLocal() {
    return local;
  }

  public final IRemoteFLogger getRemote() {
    return remote;
  }

  /**
   * Each object parameter is checked for null, and a null throws before either logger is touched.
   * isDebug goes only to the remote logger. The local logger gets isDebuggable from the manifest
   * flag instead, so an app without that flag writes no local logs even when isDebug is true.
   */
  public final void init(String name,
                         AppLogInfo appLogInfo,
                         ActiveDeviceInfo activeDeviceInfo,
                         CloudLogConfig cloudLogConfig,
                         Context context,
                         boolean isDebug, String prefixForLocalLog) {
    Intrinsics.checkParameterIsNotNull(name, "name");
    Intrinsics.checkParameterIsNotNull(appLogInfo, "appLogInfo");
    Intrinsics.checkParameterIsNotNull(activeDeviceInfo, "activeDeviceInfo");
    Intrinsics.checkParameterIsNotNull(cloudLogConfig, "cloudLogConfig");
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(prefixForLocalLog, "prefixForLocalLog");
    // True when the FLAG_DEBUGGABLE bit is set in the application flags, whatever other bits are
    // present.
    boolean isDebuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    local.init(context, prefixForLocalLog, isDebuggable);
    remote.init(name, appLogInfo, activeDeviceInfo, cloudLogConfig, context, isDebug,
        isDebuggable);
  }

  /**
   * Each of these update methods touches only the remote logger and leaves the local logger as it
   * is.
   */
  public final void updateActiveDeviceInfo(ActiveDeviceInfo activeDeviceInfo) {
    Intrinsics.checkParameterIsNotNull(activeDeviceInfo, "activeDeviceInfo");
    remote.updateActiveDeviceInfo(activeDeviceInfo);
  }

  public final void updateAppLogInfo(AppLogInfo appLogInfo) {
    Intrinsics.checkParameterIsNotNull(appLogInfo, "appLogInfo");
    remote.updateAppLogInfo(appLogInfo);
  }

  public final void updateCloudLogConfig(CloudLogConfig cloudLogConfig) {
    Intrinsics.checkParameterIsNotNull(cloudLogConfig, "cloudLogConfig");
    remote.updateCloudLogConfig(cloudLogConfig);
  }

  public final void updateSessionDetailInfo(SessionDetailInfo sessionDetailInfo) {
    Intrinsics.checkParameterIsNotNull(sessionDetailInfo, "sessionDetailInfo");
    remote.updateSessionDetailInfo(sessionDetailInfo);
  }
  }

  public enum Session {
    @SerializedName("setup_device_session")
    PAIR,
    @SerializedName("ota_session")
    OTA,
    @SerializedName("sync_session")
    SYNC,
    @SerializedName("set_complication")
    SET_COMPLICATION,
    @SerializedName("set_watchapps")
    SET_WATCH_APPS,
    @SerializedName("set_preset_apps")
    SET_PRESET_APPS,
    @SerializedName("set_alarm")
    SET_ALARM,
    @SerializedName("handle_watch_request")
    HANDLE_WATCH_REQUEST,
    @SerializedName("exchange_key")
    EXCHANGE_KEY,
    @SerializedName("verify_key")
    VERIFY_SECRET_KEY,
    @SerializedName("switch_device")
    SWITCH_DEVICE,
    @SerializedName("remove_device")
    REMOVE_DEVICE,
    @SerializedName("diana_commute_time")
    DIANA_COMMUTE_TIME,
    @SerializedName("others")
    OTHER
  }

  /**
   * As with Session, the annotation strings, not the constant names, are what gets serialized.
   */
  public enum Component {
    @SerializedName("api")
    API,
    @SerializedName("db")
    DB,
    @SerializedName("app")
    APP,
    @SerializedName("ble")
    BLE
  }

  /**
   * SUMMARY serializes as "summary", next to the three usual levels.
   */
  public enum LogLevel {
    @SerializedName("info")
    INFO,
    @SerializedName("debug")
    DEBUG,
    @SerializedName("error")
    ERROR,
    @SerializedName("summary")
    SUMMARY
  }
}
