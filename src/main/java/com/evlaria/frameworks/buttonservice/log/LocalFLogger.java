/*
 * Writes each local log twice. Each of d, e, i and v sends the message to Android's Log under the
 * tag "prefix - tag", then formats a line with a timestamp and a one-letter level mark and appends
 * it through FileLogWriter. Nothing is written until init has run, and only when the app is
 * debuggable; a null message is dropped. exportAppLogs returns the writer's files.
 */
package com.evlaria.frameworks.buttonservice.log;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class LocalFLogger implements ILocalFLogger {

  /**
   * Stays empty until init supplies the caller's prefix.
   */
  public String prefix;
  /**
   * Used only inside formatNow's lock, because SimpleDateFormat keeps mutable state and is not
   * thread-safe.
   */
  public final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss.SSS", Locale.US);
  public FileLogWriter fileLogWriter;
  public boolean isInitialized;
  /**
   * Starts true but has no effect until isInitialized is set, since getCanWriteLog needs both.
   */
  public boolean isDebuggable;
  public static final String LOG_PATTERN = "%s %s: %s\n";
  public static final Companion Companion = new Companion();

  public LocalFLogger() {
    prefix = "";
    isDebuggable = true;
  }

  private final boolean getCanWriteLog() {
    return (isInitialized && isDebuggable);
  }

  private String formatNow() {
    synchronized (sdf) {
      return sdf.format(new Date());
    }
  }

  /**
   * isInitialized is set last, so the level methods write only once the writer exists and has been
   * started in the app's files directory. A second call builds and starts a new writer in place of
   * the old one.
   */
  public void init(Context context, String prefix, boolean isDebuggable) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(prefix, "prefix");
    this.prefix = prefix;
    fileLogWriter = new FileLogWriter();
    if (fileLogWriter != null) {
      String externalFolderPath = context.getFilesDir().toString();
      Intrinsics.checkExpressionValueIsNotNull(externalFolderPath, "context.filesDir.toString()");
      fileLogWriter.startWriter(externalFolderPath);
    }
    this.isDebuggable = isDebuggable;
    this.isInitialized = true;
  }

  /**
   * Example: prefix "App", tag "Ble" and message "connected" give the Log.d tag "App - Ble" and
   * the file line "<timestamp> App - Ble /D: connected" plus a newline, per LOG_PATTERN.
   */
  public void d(String tag, String message) {
    Intrinsics.checkParameterIsNotNull(tag, "tag");
    if (!getCanWriteLog()) {
      return;
    } else if (message == null) {
      return;
    } else {
      Log.d(prefix + " - " + tag, message);
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      Locale locale = Locale.US;
      Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.US");
      Object[] args = new Object[]{
          formatNow(), prefix + " - " + tag + " /D", message
      };
      String logMsg = String.format(locale, LOG_PATTERN, Arrays.copyOf(args, args.length));
      Intrinsics.checkExpressionValueIsNotNull(logMsg, "java.lang.String.format(locale, format, *args)");

      if (fileLogWriter != null) {
        fileLogWriter.writeLog(logMsg);
      }
    }
  }

  /**
   * Same path as d, but it logs through Log.e and marks the file line with /E.
   */
  public void e(String tag, String message) {
    Intrinsics.checkParameterIsNotNull(tag, "tag");
    if (!getCanWriteLog()) {
      return;
    } else if (message == null) {
      return;
    } else {
      Log.e(prefix + " - " + tag, message);
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      Locale locale = Locale.US;
      Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.US");
      Object[] args = new Object[]{
          formatNow(), prefix + " - " + tag + " /E", message
      };
      String logMsg = String.format(locale, LOG_PATTERN, Arrays.copyOf(args, args.length));
      Intrinsics.checkExpressionValueIsNotNull(logMsg, "java.lang.String.format(locale, format, *args)");

      if (fileLogWriter != null) {
        fileLogWriter.writeLog(logMsg);
      }
    }
  }

  /**
   * Same path as d, with Log.i and the /I mark.
   */
  public void i(String tag, String message) {
    Intrinsics.checkParameterIsNotNull(tag, "tag");
    if (!getCanWriteLog()) {
      return;
    } else if (message == null) {
      return;
    } else {
      Log.i(prefix + " - " + tag, message);
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      Locale locale = Locale.US;
      Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.US");
      Object[] args = new Object[]{
          formatNow(), prefix + " - " + tag + " /I", message
      };
      String logMsg = String.format(locale, LOG_PATTERN, Arrays.copyOf(args, args.length));
      Intrinsics.checkExpressionValueIsNotNull(logMsg, "java.lang.String.format(locale, format, *args)");

      if (fileLogWriter != null) {
        fileLogWriter.writeLog(logMsg);
      }
    }
  }

  /**
   * Same path as d, with Log.v and the /V mark. Verbose lines reach the file like any other level.
   */
  public void v(String tag, String message) {
    Intrinsics.checkParameterIsNotNull(tag, "tag");
    if (!getCanWriteLog()) {
      return;
    } else if (message == null) {
      return;
    } else {
      Log.v(prefix + " - " + tag, message);
      StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
      Locale locale = Locale.US;
      Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.US");
      Object[] args = new Object[]{
          formatNow(), prefix + " - " + tag + " /V", message
      };
      String logMsg = String.format(locale, LOG_PATTERN, Arrays.copyOf(args, args.length));
      Intrinsics.checkExpressionValueIsNotNull(logMsg, "java.lang.String.format(locale, format, *args)");

      if (fileLogWriter != null) {
        fileLogWriter.writeLog(logMsg);
      }
    }
  }

  /**
   * Returns a new empty list when init never ran or the writer returned null, so callers always
   * get a list.
   */
  public List<File> exportAppLogs() {
    if (fileLogWriter != null) {
      List<File> logs = fileLogWriter.exportLogs();
      if (logs != null) {
        return logs;
      }
    }
    return new ArrayList();
  }

  public static final class Companion {
    public Companion() {
    }
  }
}
