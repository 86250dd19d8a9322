package com.solrerio;

import android.os.SystemClock;
import android.view.View;

/**
 * Click handling shared by screens.
 */
public final class ViewUtils {
    /** Taps closer together than this count as one. */
    public static final long CLICK_INTERVAL_MS = 500L;

    private ViewUtils() {
    }

    /**
     * Sets listener on view so that a quick second tap (within CLICK_INTERVAL_MS) is ignored, and
     * an action such as starting a crop is not run twice.
     */
    public static void setOnClickListener(View view, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick(View clicked) {
                long now = SystemClock.elapsedRealtime();
                if (now - lastClickTime < CLICK_INTERVAL_MS) {
                    return;
                }
                lastClickTime = now;
                listener.onClick(clicked);
            }
        });
    }
}
