package com.solrerio;

import android.app.Activity;
import android.content.Context;

/**
 * Whether a screen can still show a dialog: an activity that is neither finishing nor destroyed.
 */
public final class ActivityAliveChecker {
    private ActivityAliveChecker() {
    }

    public static boolean isAlive(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
