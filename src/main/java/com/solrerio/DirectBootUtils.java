package com.solrerio;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.UserManager;
import android.util.Log;

/**
 * Helpers for checking whether credential protected storage can be used.
 */
public class DirectBootUtils {
  /**
   * Starts true below API 24, so isUserUnlockedCached returns at once there and never queries
   * UserManager.
   */
  public static volatile boolean directBootAware = !isDirectBootSupported();
  public static UserManager userManager;

  /**
   * Returns true on Android N (API 24) and later.
   */
  public static boolean isDirectBootSupported() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
  }

  /**
   * Returns true unless direct boot is supported and the user is still locked.
   */
  public static boolean isStorageReady(Context applicationContext) {
    return !DirectBootUtils.isDirectBootSupported() || DirectBootUtils.isUserUnlockedCached(applicationContext);
  }

  /**
   * Returns true if the user is unlocked or not running. Tries twice when UserManager throws a
   * NullPointerException and drops the cached UserManager after a true result.
   */
  @TargetApi(Build.VERSION_CODES.N)
  public static boolean isUserUnlocked(Context context) {
      boolean override = false;
      int i = 1;
      // At most two attempts are made. Each NullPointerException clears the cached manager, so the
      // next attempt fetches it again.
      while (i <= 2) {
          if (DirectBootUtils.userManager == null) {
              DirectBootUtils.userManager = (UserManager) context.getSystemService(UserManager.class);
          }
          UserManager manager = DirectBootUtils.userManager;
          if (manager == null) {
              // If no UserManager can be obtained, the user is treated as unlocked.
              return true;
          }
          try {
              // A user that is not running also counts as unlocked. If both attempts throw, the
              // result stays false.
              override = manager.isUserUnlocked() || !manager.isUserRunning(Process.myUserHandle());
              break;
          } catch (NullPointerException e) {
              Log.w("DirectBootUtils", "Failed to check if user is unlocked.", e);
              DirectBootUtils.userManager = null;
              i++;

          }
      }
      if(override){
          DirectBootUtils.userManager= null;
      }
      return override;
  }

  /**
   * Same as isUserUnlocked, but remembers a true result.
   */
  @TargetApi(Build.VERSION_CODES.N)
  public static boolean isUserUnlockedCached(Context context) {
    if (DirectBootUtils.directBootAware) {
      return true;
    }
    // Double-checked locking: the volatile field lets the unlocked read see a true stored here. A
    // false result is not final, so later calls check again.
    synchronized (DirectBootUtils.class) {
      if (DirectBootUtils.directBootAware) {
          return true;
        }
        DirectBootUtils.directBootAware = DirectBootUtils.isUserUnlocked(context);
            return DirectBootUtils.directBootAware;
        }
    }

}
