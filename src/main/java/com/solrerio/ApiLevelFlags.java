package com.solrerio;

import android.os.Build;

/**
 * Holds a flag telling whether the device runs API level 27 or later.
 */
public interface ApiLevelFlags {

  /**
   * Computed once, when the interface is initialized. The SDK level cannot change while the
   * process runs.
   */
  public static final boolean isApi27Available = computeApi27Available();

    static boolean computeApi27Available() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
        }

}
