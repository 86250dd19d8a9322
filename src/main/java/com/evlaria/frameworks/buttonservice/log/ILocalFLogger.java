/*
 * Contract for the on-device logger. init supplies a context, a file prefix and the debuggable
 * flag; the four level methods take a tag and a message; exportAppLogs returns the log files.
 */
package com.evlaria.frameworks.buttonservice.log;

import android.content.Context;

import java.io.File;
import java.util.List;

public interface ILocalFLogger {

  void init(Context context, String localFilePrefix, boolean isDebuggable);

  void d(String tag, String message);

  void e(String tag, String message);

  void i(String tag, String message);

  void v(String tag, String message);

  List<File> exportAppLogs();
}
