/*
 * Starts its own background handler thread inside the constructor, then builds a log file manager
 * and an uploader that both post their work to that thread's handler. Each written entry is given
 * the next line number, converted to JSON, Base64-encoded and handed to the file manager. Line
 * numbers are persisted in shared preferences under "log_line_number" and updated under a lock, so
 * concurrent writers get distinct values. Upload timing and the endpoint are delegated to the
 * uploader.
 */
package com.solrerio;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import com.solrerio.blesdk.obfuscated.LogEntry;
import com.solrerio.blesdk.obfuscated.LogUploader;
import com.solrerio.blesdk.obfuscated.StorageKey;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A handler thread that writes log entries to log files and uploads them to an endpoint.
 *
 * Log entries are assigned an increasing line number which is kept in shared preferences
 * (the sharedPreferenceFileName is used for that).
 */
public abstract class LogUploadThread
  extends HandlerThread {

  public final StorageKey preferenceFileName;

  /**
   * Holds the Unit singleton, so every instance synchronizes on the same monitor when it reads and
   * advances the stored line number.
   */
  public final kotlin.Unit lock;

  public final LogFileManager logFileManager;

  public final LogUploader logUploader;

  public final Handler handler;

  public boolean loggingEnabled;

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  static {
    new Companion(null);
  }

  public LogUploadThread(String logDir, int logFileLimit, String logFileNamePrefix, String logFileNameExtension, AccessCredentials endpoint, int uploadIntervalSeconds, FileJsonParser logFileParser, StorageKey sharedPreferenceFileName, boolean loggingEnabled) {
    super(LogUploadThread.class.getSimpleName(), 10);
    Intrinsics.checkParameterIsNotNull(logDir, "logDir");
    Intrinsics.checkParameterIsNotNull(logFileNamePrefix, "logFileNamePrefix");
    Intrinsics.checkParameterIsNotNull(logFileNameExtension, "logFileNameExtension");
    Intrinsics.checkParameterIsNotNull(endpoint, "endpoint");
    Intrinsics.checkParameterIsNotNull(logFileParser, "logFileParser");
    Intrinsics.checkParameterIsNotNull(sharedPreferenceFileName, "sharedPreferenceFileName");
    this.preferenceFileName = sharedPreferenceFileName;
    this.loggingEnabled = loggingEnabled;
    this.lock = kotlin.Unit.INSTANCE;
    // The thread must be started before getLooper() is called, because a HandlerThread has no
    // looper until it runs, and the handler is built on that looper.
    start();
    this.handler = new Handler(getLooper());
    this.logFileManager = new LogFileManager(logDir, logFileLimit, this.handler, logFileNamePrefix, logFileNameExtension);
    this.logUploader = new LogUploader(this.logFileManager, endpoint, logFileParser, this.handler, this.loggingEnabled);
    // Runs last because it uses logUploader, which must already be assigned.
    setUploadIntervalSeconds(uploadIntervalSeconds);
  }

  /** Calls {@link #startUploadLog(long)}, using 0 for the time when bit 0 of the mask is set. */
  public static void startUploadLog$default(LogUploadThread thread, long timestamp, int mask, Object marker) {
    if (marker == null) {
      if ((mask & 1) != 0) {
        timestamp = 0L;
      }
      thread.startUploadLog(timestamp);
      return;
    }
    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startUploadLog");
  }

  @SuppressLint({"ApplySharedPref"})
  public final long nextLogLineNumber() {
    long j;
    synchronized (this.lock) {
      SharedPreferences preferences = SharedPreferencesHelper.getPreferences(this.preferenceFileName);
      // Long.MAX_VALUE is the default for a missing key and marks "no number stored yet".
      Long valueOf = preferences != null ? Long.valueOf(preferences.getLong("log_line_number", Long.MAX_VALUE)) : null;
      // Example: nothing stored gives 0 and a stored 41 gives 42; a stored value equal to
      // Long.MAX_VALUE also gives 0.
      j = (valueOf == null || valueOf.longValue() == Long.MAX_VALUE) ? 0L : valueOf.longValue() + 1;
      if (preferences != null) {
        SharedPreferences.Editor editor = preferences.edit();
        if (editor != null) {
          SharedPreferences.Editor updatedEditor = editor.putLong("log_line_number", j);
          if (updatedEditor != null) {
            // commit() is synchronous and runs while the lock is held, so the next caller reads
            // the value written here.
            updatedEditor.commit();
          }
        }
      }
    }
    // If no preferences are available, the method returns 0 on every call and stores nothing.
    return j;
  }

  public final void setUploadIntervalSeconds(int seconds) {
    // Zero or negative values leave the uploader's schedule unchanged; for example, 30 seconds
    // becomes a 30000 ms delay.
    if (seconds > 0) {
      this.logUploader.scheduleRetry(((long) seconds) * 1000);
    }
  }

  public final void startUploadLog(long timestamp) {
    this.logUploader.scheduleDelayedUpload(timestamp);
  }

  public boolean writeLogEntry(LogEntry logEntry) {
    Intrinsics.checkParameterIsNotNull(logEntry, "logEntry");
    // The number must be set before toJSONString() so it is part of the encoded line.
    assignLineNumber(logEntry);
    // Returns whatever the file manager reports for the write.
    return this.logFileManager.writeLogLine(Base64Codec.Companion.encode(logEntry.toJSONString(0)));
  }

  public final boolean uploadLogsTo(AccessCredentials accessCredentials) {
    Intrinsics.checkParameterIsNotNull(accessCredentials, "endpoint");
    // Returns the uploader's result for switching to the new endpoint.
    return this.logUploader.updateEndpoint(accessCredentials);
  }

  /**
   * Overridable step that writeLogEntry calls before the entry is serialized.
   */
  public void assignLineNumber(LogEntry logEntry) {
    Intrinsics.checkParameterIsNotNull(logEntry, "logEntry");
    logEntry.setLineNumber(nextLogLineNumber());
  }

  /**
   * Declared final so subclasses cannot change the start that the constructor relies on before it
   * calls getLooper().
   */
  @Override
  public final void start() {
    super.start();
  }
}
