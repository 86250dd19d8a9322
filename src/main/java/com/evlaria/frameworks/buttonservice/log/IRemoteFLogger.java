/*
 * Contract for the remote logger. FLogger configures it once through init and keeps it current
 * through the update methods. Its events carry a component, a session and usually a device serial.
 * Besides logging, it offers flush, a console-printing toggle and file export.
 */
package com.evlaria.frameworks.buttonservice.log;

import android.content.Context;

import com.evlaria.frameworks.buttonservice.communite.ble.sessionabs.ErrorCodeBuilder;
import com.evlaria.frameworks.buttonservice.log.model.ActiveDeviceInfo;
import com.evlaria.frameworks.buttonservice.log.model.AppLogInfo;
import com.evlaria.frameworks.buttonservice.log.model.CloudLogConfig;
import com.evlaria.frameworks.buttonservice.log.model.SessionDetailInfo;

import java.io.File;
import java.util.List;

public interface IRemoteFLogger {

  /**
   * FLogger passes isDebug from its own caller and isDebuggable from the application's
   * FLAG_DEBUGGABLE bit, so the two flags can differ.
   */
  void init(String loggerName,
            AppLogInfo appLogInfo,
            ActiveDeviceInfo activeDeviceInfo,
            CloudLogConfig cloudLogConfig,
            Context context,
            boolean isDebug,
            boolean isDebuggable);

  void updateActiveDeviceInfo(ActiveDeviceInfo activeDeviceInfo);

  void updateAppLogInfo(AppLogInfo appLogInfo);

  void updateCloudLogConfig(CloudLogConfig cloudLogConfig);

  void flush();

  void setPrintToConsole(boolean isDebugMode);

  void startSession(FLogger.Session session,
                    String sessionType,
                    String serial);

  /**
   * step here is a plain int from the caller, unlike the ErrorCodeBuilder.Step taken by the
   * detailed error overload.
   */
  void summary(int step,
               FLogger.Component component,
               FLogger.Session session,
               String message,
               String serial);

  void d(FLogger.Component component,
         FLogger.Session session,
         String tag,
         String message,
         String serial);

  void e(FLogger.Component component,
         FLogger.Session session,
         String tag,
         String message,
         String serial);

  /**
   * This overload takes eventStep, errorCode and an ErrorCodeBuilder.Step but no serial, so the
   * caller cannot tie the event to a device through this call.
   */
  void e(FLogger.Component component,
         FLogger.Session session,
         String tag,
         String eventStep,
         String errorCode,
         ErrorCodeBuilder.Step step, String message);

  void i(FLogger.Component component,
         FLogger.Session session,
         String tag,
         String message,
         String serial);

  void updateSessionDetailInfo(SessionDetailInfo sessionDetailInfo);

  List<File> exportAppLogs();
}
