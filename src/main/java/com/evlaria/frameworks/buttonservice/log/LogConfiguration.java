/*
 * Debug and release defaults for log thresholds. The debug DB and buffer values are ten times
 * smaller, and the flush intervals come to 30 minutes in debug against 3 hours in release, both in
 * milliseconds.
 */
package com.evlaria.frameworks.buttonservice.log;

public final class LogConfiguration {
  public static final int DEBUG_DB_THRESHOLD_DEFAULT = 50;
  public static final int RELEASE_DB_THRESHOLD_DEFAULT = 500;
  public static final int DEBUG_BUFFER_DEFAULT_THRESHOLD = 10;
  public static final int RELEASE_BUFFER_DEFAULT_THRESHOLD = 100;
  public static final int DEBUG_FLUSH_LOG_TIME_THRESHOLD = 30 * 60 * 1000; //In millisecond
  public static final int RELEASE_FLUSH_LOG_TIME_THRESHOLD = 3 * 60 * 60 * 1000;//In millisecond

  public static final LogConfiguration INSTANCE = new LogConfiguration();
}
